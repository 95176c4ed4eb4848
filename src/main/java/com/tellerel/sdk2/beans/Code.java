/*
 * Envelope whose data is a plain String.
 */
package com.tellerel.sdk2.beans;

public class Code extends BaseBean<String> {
}
