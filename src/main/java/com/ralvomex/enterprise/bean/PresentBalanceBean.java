package com.ralvomex.enterprise.bean;

/**
 * Reply of a withdrawal request. The screen reads nothing from it; it only marks success.
 */
public class PresentBalanceBean {
}
