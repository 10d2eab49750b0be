/*
 * Requests the loading image, login background and logo for each event, one event after another.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.Event
import kotlinx.coroutines.CoroutineScope

internal class PreloadEventsImagesLambda(
    private val list: List<Event>,
    private val model: LaunchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        list.forEach { event ->
            model.loadImage(event.config?.loadingImage)
            model.loadImage(event.config?.loginBackgroundUrl)
            model.loadImage(event.config?.logoUrl)
        }
    }
}
