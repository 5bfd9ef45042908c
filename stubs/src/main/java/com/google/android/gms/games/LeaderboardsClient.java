// Stand-in for Google Play Games services' leaderboards, a sign-in service and game server that no
// registry here serves. While the app runs it keeps the one signed-in player's best score on each
// leaderboard: a lower or equal score submitted again adds no row and changes nothing.
package com.google.android.gms.games;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {
	private static final Map<String, Long> bestScores = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	/** The leaderboard's scores, best first: here the player's own row, once one is submitted. */
	public List<Long> loadTopScores(String leaderboardId) {
		Long best = bestScores.get(leaderboardId);
		return best == null ? Collections.<Long>emptyList() : Collections.singletonList(best);
	}
}
