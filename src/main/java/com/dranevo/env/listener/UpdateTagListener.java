/*
 * Declares a single callback that receives a list of tag strings.
 */
package com.dranevo.env.listener;

import java.util.ArrayList;

public interface UpdateTagListener
{
    void updateTag(ArrayList<String> tags);
}
