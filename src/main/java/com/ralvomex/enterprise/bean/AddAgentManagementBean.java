package com.ralvomex.enterprise.bean;

/**
 * Reply of the agent form calls. The screen reads nothing from it; it only marks success.
 */
public class AddAgentManagementBean {
}
