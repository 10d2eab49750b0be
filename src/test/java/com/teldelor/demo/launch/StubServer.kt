package com.teldelor.demo.launch

import com.teldelor.demo.app.ServerSettings
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** The backend stand-in stubs/server/EventServer.java, run as a child process on free 127.0.0.1 ports for the tests. */
object StubServer {
    val url: String by lazy {
        val port = freePort()
        val socketPort = freePort()
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/EventServer.java", "$port", "stubs/server/data", "$socketPort")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 30_000
        while (!isOpen(port)) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "EventServer did not start" }
            Thread.sleep(100)
        }
        "http://127.0.0.1:$port".also {
            System.setProperty(ServerSettings.SERVER_PROPERTY, it)
            System.setProperty(ServerSettings.SOCKET_PROPERTY, "ws://127.0.0.1:$socketPort/socket")
        }
    }

    private fun freePort() = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

    private fun isOpen(port: Int) = runCatching { Socket("127.0.0.1", port).close() }.isSuccess
}

/** Runs the main looper until the condition holds; the app's requests and preparation run on other threads. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/**
 * What the device does before the app's first screen: the stubs/ backend is up, the key store is there, crashes
 * are handled, the process is new (Robolectric keeps statics between tests: the app's singleton goes) and the
 * manifest's providers run (Robolectric installs none; Firebase starts from its provider).
 */
fun startHost() {
    // Android's runtime has a default handler that ends the crashed app; Crashlytics, which hands crashes on to it,
    // exits the JVM when there is none. The host's stand-in reports the crash; the test fails on what it stopped.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("app crash in ${thread.name}"); e.printStackTrace() }
    }
    com.teldelor.demo.app.AppDelegate::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    StubServer.url
    TestKeyStore.install()
    org.robolectric.Robolectric.setupContentProvider(
        com.google.firebase.provider.FirebaseInitProvider::class.java, "com.teldelor.demo.firebaseinitprovider"
    )
}
