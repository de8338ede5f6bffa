package com.brinorex.agent;

import base.BaseActivity;

/**
 * Empty BaseActivity subclass; its only behaviour is passing 0 to the base constructor.
 */
@SuppressWarnings("unused")
public class HackAppActivity$BT extends BaseActivity {
    public HackAppActivity$BT() {
        super(0);
    }
}
