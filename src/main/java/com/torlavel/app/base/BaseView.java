/*
 * Empty marker interface that BaseActivity implements and screen contracts extend.
 */
package com.torlavel.app.base;

public interface BaseView {
}
