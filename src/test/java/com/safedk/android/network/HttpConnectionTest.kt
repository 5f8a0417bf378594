/*
 * Tests the HttpConnection wrapper against a local JDK HttpServer that is started when each test
 * instance is built. Each test opens a URLConnection to that server and wraps it. "/echo" answers
 * 200 and echoes the request. "/missing" answers 404. The offline-mode test counts "SafeDK" log
 * lines before and after the shared SafeDK flag is switched on. stop() resets both the server and
 * the flag after every test.
 */
package com.safedk.android.network

import com.safedk.android.SafeDK
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HttpConnectionTest {
    /**
     * Port 0 lets the system pick a free port, which open() reads back from server.address. JUnit
     * builds a new instance for each test method, so each test gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The reply joins the method, the first X-Name header and the body. For example, PUT with
        // X-Name "nam" and body "body" gives "PUT nam body".
        createContext("/echo") { exchange ->
            val reply = (exchange.requestMethod + " " + exchange.requestHeaders.getFirst("X-Name") + " " +
                exchange.requestBody.readBytes().decodeToString()).toByteArray()
            exchange.responseHeaders.add("X-Reply", "echo")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, 7)
            exchange.responseBody.use { it.write("missing".toByteArray()) }
        }
        start()
    }

    /**
     * openConnection only builds the connection; nothing is sent until connect or a response
     * getter runs.
     */
    private fun open(path: String) = HttpConnection(URL("http://127.0.0.1:" + server.address.port + path).openConnection())

    private fun offlineReports() = ShadowLog.getLogsForTag("SafeDK").count { it.msg.contains("SafeDK network activity in offline mode") }

    @After
    fun stop() {
        server.stop(0)
        // SafeDK.getInstance() returns one static instance, so an offline flag left on would carry
        // into later tests.
        SafeDK.getInstance().setOfflineMode(false)
    }

    @Test
    fun sendsTheRequestAndReadsTheResponse() {
        val connection = open("/echo")
        connection.setRequestMethod("PUT")
        connection.setRequestProperty("X-Name", "nam")
        connection.setConnectTimeout(5000)
        connection.setReadTimeout(5000)
        connection.setDoOutput(true)
        connection.getOutputStream().use { it.write("body".toByteArray()) }
        assertEquals(200, connection.getResponseCode())
        assertEquals("echo", connection.getHeaderField("X-Reply"))
        assertEquals("PUT nam body", connection.getInputStream().readBytes().decodeToString())
        connection.disconnect()
    }

    @Test
    fun notFoundGivesTheErrorStream() {
        val connection = open("/missing")
        assertEquals(404, connection.getResponseCode())
        // For a 404, HttpURLConnection gives the body through the error stream rather than the
        // input stream.
        assertEquals("missing", connection.getErrorStream().readBytes().decodeToString())
    }

    @Test
    fun connectReportsOfflineModeAndStillConnects() {
        open("/echo").connect()
        // With offline mode off, connecting logs no report.
        assertEquals(0, offlineReports())
        SafeDK.getInstance().setOfflineMode(true)
        val connection = open("/echo")
        connection.connect()
        // Exactly one report is logged per connect in offline mode, and the connection still gets
        // its 200 reply.
        assertEquals(1, offlineReports())
        assertEquals(200, connection.getResponseCode())
    }
}
