/*
 * Three states a task can be in, with no failed state, unlike TaskStatus.
 */
package com.quadarix.core;

enum TaskState {
    IDLE, EXECUTING, FINISHED
}
