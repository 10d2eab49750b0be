/*
 * The three states a schedule action can show: hidden, schedule or basket.
 */
package com.teldelor.demo.session.viewmodel

enum class ScheduleActionState {
    Hide,
    Schedule,
    Basket
}
