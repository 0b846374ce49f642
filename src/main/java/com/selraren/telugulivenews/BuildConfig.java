package com.selraren.telugulivenews;

public final class BuildConfig {
}
