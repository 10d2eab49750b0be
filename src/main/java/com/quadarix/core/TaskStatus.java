/*
 * The same states as TaskState with a fourth, FAILED, added.
 */
package com.quadarix.core;

enum TaskStatus {
    IDLE, EXECUTING, FINISHED, FAILED
}
