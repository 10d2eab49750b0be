package com.teldelor.demo

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.TestKeyStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every layout of src/main/res, in portrait and landscape; the mapper's ones give their binding class. */
    @Test
    fun everyLayoutInflatesAndBindsInBothOrientations() {
        StubServer.url // the views read AppDelegate, which takes its server at creation
        TestKeyStore.install()
        val failures = mutableListOf<String>()
        val blank = sortedSetOf<String>()
        for (qualifiers in listOf("port", "land")) {
            RuntimeEnvironment.setQualifiers("+$qualifiers")
            val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
            val inflater = LayoutInflater.from(context)
            val mapper = DataBinderMapperImpl()
            for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
                val id = context.resources.getIdentifier(name, "layout", context.packageName)
                try {
                    val root = inflater.inflate(id, null)
                    // each layout the mapper knows carries its tag "layout/<name>_0" and binds through its class
                    if (mapper.getLayoutId("layout/${name}_0") != 0 || mapper.getLayoutId("layout-land/${name}_0") != 0) {
                        DataBindingUtil.bind<ViewDataBinding>(root)!!.executePendingBindings()
                    }
                    root.allViews.filterIsInstance<MaterialButton>().filter { it.text.isEmpty() && it.icon == null }
                        .map { "$name/" + context.resources.getResourceEntryName(it.id) }.filterNot { "/exo_" in it }.forEach(blank::add)
                } catch (e: Throwable) {
                    failures += "$qualifiers $name: ${e.javaClass.simpleName} ${e.message?.lineSequence()?.firstOrNull()} " +
                        generateSequence(e.cause) { it.cause }.lastOrNull()?.let { "<- ${it.javaClass.simpleName} ${it.message?.lineSequence()?.firstOrNull()}" }.orEmpty()
                }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        // a button shows a word or art; only these get theirs from code (the video player's from its own)
        assertEquals("activity_meeting_wizard/next_button fragment_launch_login/register_button " +
            "location_tag_item/location_button menu_bar_item/icon_button recommendation_exhibitor_item/location_button " +
            "spinner_checkbox_dropdown/button_view", blank.joinToString(" "))
    }
}
