/*
 * An activity that declares no members of its own beyond BaseActivity.
 */
package com.dranevo.env.activity;

import com.dranevo.env.base.BaseActivity;

public class AreaSActivity extends BaseActivity {

}
