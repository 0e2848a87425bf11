// Replacement for com.yuyh.library.imgsel.common.Constant (ImageSelector library): the paths picked
// so far in the open picker.
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

public class Constant {
    public static ArrayList<String> imageList = new ArrayList<String>();
}
