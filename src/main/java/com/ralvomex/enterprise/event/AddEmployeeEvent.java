package com.ralvomex.enterprise.event;

/**
 * 新增员工类
 */
public class AddEmployeeEvent {
}
