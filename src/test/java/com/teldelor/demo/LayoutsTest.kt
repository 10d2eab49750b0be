package com.teldelor.demo

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
                } catch (e: Throwable) {
                    failures += "$qualifiers $name: ${e.javaClass.simpleName} ${e.message?.lineSequence()?.firstOrNull()} " +
                        generateSequence(e.cause) { it.cause }.lastOrNull()?.let { "<- ${it.javaClass.simpleName} ${it.message?.lineSequence()?.firstOrNull()}" }.orEmpty()
                }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
