/*
 * Exercises the Repo that RepoGraph takes from the app's injector, with requests going to
 * BackendStub. Before each test, signIn stores freshly issued demo credentials. One test finishes
 * a resumable video upload that a raw OkHttp PUT started. Another overwrites the stored secret, so
 * the backend refuses the signature and the Repo emits a sign-out reason on the ChannelHolder
 * channel. The third pages groups by offset and limit.
 */
package com.lansavio.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lansavio.repository.infrastructure.auth.SignOutReason
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind
import com.lansavio.stubs.BackendStub
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.MediaResult
import unnamed.MissingMediaRequest
import unnamed.SealedBase
import unnamed.Success
import unnamed.UploadResumable

/** The Repo, wired as the app wires it, against the backend stand-in with the demo member signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RepoTest {
    companion object {
        // One stand-in for the run: ApiConstants reads its URL setting once, when first loaded.
        private lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = BackendStub.shared()
        }
    }

    private lateinit var graph: RepoGraph

    /**
     * This runs before every test, so each test starts with valid credentials even after a
     * previous test overwrote the secret.
     */
    @Before
    fun signIn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val credentials = stub.issueCredentials(stub.userByEmail(BackendStub.DEMO_EMAIL).id)
        // Stored as LoginViewModel stores a sign-in.
        AppPreferences(context).apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
        graph = RepoGraph(context)
    }

    @Test
    fun videoUploadResumesAfterAnInterruptionAndFinishes() = runBlocking {
        val repo = graph.repo
        // 3000 bytes that cycle through the values 0 to 250, so a chunk placed at the wrong offset
        // would change the bytes compared at the end.
        val video = ByteArray(3000) { (it % 251).toByte() }
        val info = (repo.createDirectUpload() as Success).value
        // An earlier session got the first 1,000 bytes across before it was cut off.
        val cutOff = OkHttpClient().newCall(
            Request.Builder().url(info.uploadUri)
                .put(video.copyOf(1000).toRequestBody("video/mp4".toMediaType()))
                .header("Content-Range", "bytes 0-999/3000").build()
        ).execute()
        // The upload URL answers an accepted but incomplete chunk with 308. use closes the
        // response once the code has been read.
        assertEquals(308, cutOff.use { it.code })

        // The status query reports how much the earlier session stored. With 1000 bytes received,
        // the rest begins at offset 1000.
        val status = repo.getDirectUploadStatus(info, 3000L) as UploadResumable
        assertEquals(1000L, status.bytesUploaded)
        val church = stub.groupByName(BackendStub.CHURCH_NAME).id
        // The stream covers bytes 1000 to 2999 of the video, and status.bytes from the status
        // query is passed along with it. toList collects every item the flow emits, and only the
        // last one is inspected.
        val sent = repo.directUploadMedia("video/mp4", ByteArrayInputStream(video, 1000, 2000), status.bytes, info, church, 3000L).toList()
        var media: SealedBase = sent.last()
        // Processing may finish after the upload. Each pass that still holds a MissingMediaRequest
        // asks again by its uploadJobId, for up to 20 lookups. Once any other result arrives, the
        // remaining passes do nothing.
        repeat(20) { if (media is MissingMediaRequest) media = repo.getMedia((media as MissingMediaRequest).uploadJobId) }

        assertTrue("got $media", media is MediaResult)
        // The bytes BackendStub stored must equal the whole 3000-byte video, which shows the two
        // sessions joined at the right offset.
        assertArrayEquals(video, stub.upload(info.uploadId).bytes.toByteArray())
    }

    @Test
    fun signedRequestIsAcceptedAndAWronglySignedOneRefused() = runBlocking {
        val repo = graph.repo
        // With the issued secret in place, the signed call succeeds and returns the demo member's
        // one unread message.
        assertEquals(1, repo.getCounts()?.unreadMessages)

        // The collector subscribes before the bad request. On Unconfined it starts at once on this
        // thread, so it is already waiting when the Repo sends to the channel.
        val signOut = async(Dispatchers.Unconfined) { graph.channelHolder.channel.first() }
        // Only the secret is replaced and the token stays the issued one, so the refusal comes
        // from the signature alone.
        AppPreferences(ApplicationProvider.getApplicationContext()).setSecret("not-the-issued-secret")
        // A refused call gives null rather than throwing.
        assertNull(repo.getCounts())

        // lastAuthFailure is also used as the assertion message, so a different failure reason
        // appears in the test output.
        assertTrue(stub.lastAuthFailure(), stub.lastAuthFailure().startsWith("signature_invalid"))
        // The wait is bounded, so a Repo that never signs out fails the test after 5 seconds
        // instead of hanging.
        assertEquals(SignOutReason.MOBILEAPI, withTimeout(5000) { signOut.await() })
    }

    @Test
    fun groupsArePagedByOffsetThenLimit() = runBlocking {
        val repo = graph.repo
        // offset counts groups, not pages. The first call takes one group from the alias-sorted
        // list, and the second skips exactly that one. With the two groups BackendStub holds, the
        // second call returns only the remaining one, even though its limit is 5.
        val first = repo.getGroups(offset = 0, limit = 1, sort = GroupSortKind.alias)
        val rest = repo.getGroups(offset = 1, limit = 5, sort = GroupSortKind.alias)

        assertEquals(listOf(BackendStub.CHURCH_NAME), first.map { it.alias })
        assertEquals(listOf("Youth Group"), rest.map { it.alias })
    }
}
