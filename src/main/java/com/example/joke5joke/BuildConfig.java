package com.example.joke5joke;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
