package com.lansavio.repository;

import android.content.Context;

import com.lansavio.mobile.Application;

import unnamed.AppGraph;
import unnamed.ChannelHolder;

/** The Repo and the sign-out channel, as the app's injector hands them to the screens. */
final class RepoGraph {
    final ChannelHolder channelHolder;
    final Repo repo;

    RepoGraph(Context context) {
        AppGraph graph = ((Application) context.getApplicationContext()).getInjector().getGraph();
        this.repo = (Repo) graph.repository();
        this.channelHolder = graph.syncController();
    }
}
