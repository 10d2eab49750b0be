/*
 * Abstract root that every State of BaseStateViewModel must extend.
 */
package com.teldelor.demo.core.state

abstract class BaseState
