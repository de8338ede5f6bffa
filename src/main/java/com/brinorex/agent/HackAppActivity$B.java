package com.brinorex.agent;

import base.BaseActivity;

/**
 * Empty BaseActivity subclass; its only behaviour is passing 0 to the base constructor.
 */
@SuppressWarnings("unused")
public class HackAppActivity$B extends BaseActivity {
    public HackAppActivity$B() {
        super(0);
    }
}
