/*
 * Falls back to the view model's regular start flow when invoked.
 */
package com.teldelor.demo.launch

internal class UnAuthorizeLambda(
    private val model: LaunchViewModel
) : () -> Unit {
    override fun invoke() {
        model.startFlow()
    }
}
