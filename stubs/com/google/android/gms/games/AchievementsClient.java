/*
 * Stand-in for the Play Games achievements client: the app only keeps it.
 */
package com.google.android.gms.games;

public class AchievementsClient {
    AchievementsClient() {
    }
}
