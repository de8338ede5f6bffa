package com.brinorex.agent;

import base.BaseActivity;

/**
 * Empty BaseActivity subclass; its only behaviour is passing 0 to the base constructor.
 */
@SuppressWarnings("unused")
public class HackAppActivity$PT extends BaseActivity {
    public HackAppActivity$PT() {
        super(0);
    }
}
