/*
 * Web page screen that behaves exactly like MyWebviewActivity and reads the same extras.
 */
package com.torlavel.app.ui.my.activity;

import com.torlavel.app.web.MyWebviewActivity;

public class Mh5webActivity extends MyWebviewActivity {
}
