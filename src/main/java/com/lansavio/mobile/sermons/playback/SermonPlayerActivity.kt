package com.lansavio.mobile.sermons.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.a as SermonPlayerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.injection.DependencyManager
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import unnamed.BaseActivity
import unnamed.ChannelHolder
import unnamed.LiveDataObserver
import unnamed.ObserverDispatcher
import unnamed.PlaybackRequest
import unnamed.Sermon
import unnamed.SermonListAdapter
import unnamed.Repository
import unnamed.UsageReporter
import unnamed.UserPreferences

/**
 * Plays a sermon: starts [SermonPlayerService] with the sermon and autoplay arguments, shows its
 * player, and shows the sermon's details, its speaker and the other sermons of its series.
 */
class SermonPlayerActivity : BaseActivity() {

    override lateinit var fragmentFactory: FragmentFactory
    override lateinit var appPreferences: AppKeyValueStore
    override lateinit var repository: Repository
    override lateinit var usageReporter: UsageReporter
    override lateinit var signOutSentinel: ChannelHolder
    override lateinit var userPreferences: UserPreferences
    override lateinit var signOutOperator: SignOutOperator
    override lateinit var deviceRegistrar: DeviceRegistrar

    val viewModel: SermonPlayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SermonPlayerViewModel(repository) as T
        }
    }

    /** The sermon's details, with its passage chips. */
    val metadataContainer: ViewGroup
        get() = findViewById(R.id.container_metadata)!!

    /** The other sermons of the series. */
    val sermonList: RecyclerView
        get() = findViewById(R.id.list_sermons)!!

    /** The player's view, which shows the sermon's artwork while audio plays. */
    val sermonPlayerView: SermonPlayerView
        get() = findViewById(R.id.sermon_player_view)!!

    private var playerService: SermonPlayerService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as SermonPlayerService.PlayerBinder
            playerService = binder.service
            sermonPlayerView.h(binder.service.player)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            sermonPlayerView.h(null)
            playerService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = (application as DependencyManager).mainInjector()
        fragmentFactory = injector.fragmentMap()
        deviceRegistrar = injector.deviceRegistrar()
        repository = injector.dependencies.repository()
        userPreferences = injector.dependencies.userPreferences()
        appPreferences = injector.dependencies.appPreferences()
        usageReporter = injector.usageReporterProvider.get()
        signOutSentinel = injector.dependencies.channelHolder()
        signOutOperator = injector.signOutOperator()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sermon_player)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val request = PlaybackRequest.fromBundle(intent.extras ?: Bundle())
        configureViewModelObservers()
        viewModel.currentSermon.value = request.sermon

        // The service keeps playing after this screen goes; binding gives the screen its player.
        val serviceIntent = Intent(this, SermonPlayerService::class.java).putExtras(request.toBundle())
        startService(serviceIntent)
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun configureViewModelObservers() {
        viewModel.currentSermon.observe(this, LiveDataObserver(this))
        viewModel.speakerLiveData.observe(this, ObserverDispatcher(this))
        // Up next: a tap opens the sermon here, a tap on its thumbnail plays it, as in the sermon list.
        val sermonAdapter = SermonListAdapter({ openSermon(it as Sermon, false) }, { openSermon(it as Sermon, true) })
        sermonList.adapter = sermonAdapter
        // A copy, as the sermon list submits: the view model adds each page to the same list.
        viewModel.sermonsLiveData.observe(this) { sermonAdapter.submitList(it.toList()) }
        // The list lies in the screen's scroll view, which pages in the series' next sermons once scrolled to its end.
        findViewById<NestedScrollView>(R.id.scroll_sermon_player).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            val sermon = viewModel.currentSermon.value ?: return@OnScrollChangeListener
            if (!view.canScrollVertically(1) && viewModel.hasMorePages && !viewModel.isLoading) {
                lifecycleScope.launch { viewModel.fetchNextPageSermons(sermon.groupId, sermon.seriesId!!) }
            }
        })
    }

    /** Shows [sermon] on this screen and hands it to the service, playing it at once when [autoPlay]. */
    private fun openSermon(sermon: Sermon, autoPlay: Boolean) {
        viewModel.currentSermon.value = sermon
        startService(Intent(this, SermonPlayerService::class.java).putExtras(PlaybackRequest(sermon, autoPlay).toBundle()))
        usageReporter.trackWithProperties(UsageEvent.SERMONS_OPEN_SERMON, mapOf("sermonId" to sermon.id))
    }

    /** Loads the speaker of [sermon]; the sermon observer launches it for each sermon shown. */
    suspend fun fetchSpeaker(sermon: Sermon) {
        viewModel.fetchSpeaker(sermon.speaker?.accountId)
    }

    /** Loads the other sermons of [sermon]'s series, when it has one; launched like [fetchSpeaker]. */
    suspend fun fetchSeries(sermon: Sermon) {
        val seriesId = sermon.seriesId
        if (seriesId != null && seriesId != -1L) {
            viewModel.fetchSermonsInSeries(sermon.groupId, seriesId)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        sermonPlayerView.h(null)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    companion object {
        /** The value the Java helpers of this screen read when they first touch it. */
        const val defaultExtra = 0

        /** Sets [part] in bold wherever it first appears in [text]; nothing for a null or missing part. */
        @JvmStatic
        fun applyHighlightSpan(text: SpannableStringBuilder, textView: TextView, part: String?) {
            if (part.isNullOrEmpty()) return
            val start = text.indexOf(part)
            if (start < 0) return
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
