/*
 * Empty marker interface that bounds BaseActivity's presenter type.
 */
package com.torlavel.app.base;

public interface BasePresenter {
}
