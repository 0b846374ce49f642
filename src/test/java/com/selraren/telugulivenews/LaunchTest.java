package com.selraren.telugulivenews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selraren.telugulivenews.activities.PrivacyPolicy;
import com.selraren.telugulivenews.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTest {
    @Test
    public void firstRunOpensPolicyWithSubmit() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = nextStarted(splash);
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        assertEquals("submit", next.getStringExtra("submit"));
    }
}
