/*
 * Runs GzipRequestInterceptor inside a real OkHttpClient against a JDK HttpServer on a free local
 * port. The server records three request headers and the raw body of each request into seen, and
 * answers 204 with no body. Each test sends one POST and inspects what arrived. The server starts
 * as the test instance is built and is stopped after each test.
 */
package com.belderex.core.base.remote

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GzipRequestInterceptorTest {
    private class Seen(val headers: Map<String, String?>, val body: ByteArray)

    private val seen = mutableListOf<Seen>()
    /**
     * Port 0 lets the system pick a free port, and url reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen += Seen(
                listOf("User-Agent", "User-Agent-Option", "Content-Encoding").associateWith { ex.requestHeaders.getFirst(it) },
                ex.requestBody.readBytes()
            )
            // A length of -1 sends no response body, so the client's call completes without
            // reading one.
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        start()
    }
    private val client = OkHttpClient.Builder().addInterceptor(GzipRequestInterceptor()).build()
    private val url = "http://127.0.0.1:${server.address.port}/settings"

    @After
    fun stop() = server.stop(0)

    private fun post(body: String, vararg headers: Pair<String, String>) {
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType()))
        headers.forEach { (k, v) -> request.header(k, v) }
        // execute is synchronous, and the handler records the request before it answers, so seen
        // holds the request once post returns.
        client.newCall(request.build()).execute().close()
    }

    @Test
    fun bodiesAreSentGzippedAndTheWidgetOptionBecomesTheUserAgent() {
        post("""{"token":"t"}""", "User-Agent-Option" to "CyreZaNewsWidget")

        val request = seen.single()
        assertEquals("gzip", request.headers["Content-Encoding"])
        assertEquals("CyreZaNewsWidget", request.headers["User-Agent"])
        assertNull(request.headers["User-Agent-Option"])
        // The body arrives compressed, so it is unzipped before it is compared with the JSON that
        // was sent.
        assertEquals("""{"token":"t"}""", GZIPInputStream(request.body.inputStream()).readBytes().decodeToString())
    }

    @Test
    fun anEncodedBodyIsLeftAsItIsAndOtherOptionsKeepTheUserAgent() {
        // A Content-Encoding that is already set makes the interceptor leave the body as it is. An
        // option other than the widget's is removed without changing User-Agent.
        post("plain", "Content-Encoding" to "identity", "User-Agent-Option" to "other", "User-Agent" to "app")

        val request = seen.single()
        assertEquals("identity", request.headers["Content-Encoding"])
        assertEquals("app", request.headers["User-Agent"])
        assertNull(request.headers["User-Agent-Option"])
        assertEquals("plain", request.body.decodeToString())
    }
}
