// Stand-in for the 4399 billing SDK's config, which no registry serves: it keeps what it is given.
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {
	public boolean debugEnabled, supportExcess;
	public int orientation;
	public String gameKey, gameName;

	public static class Builder {
		private final OperateCenterConfig config = new OperateCenterConfig();

		public Builder(Context context) {
		}

		public Builder setDebugEnabled(boolean debugEnabled) {
			config.debugEnabled = debugEnabled;
			return this;
		}

		public Builder setOrientation(int orientation) {
			config.orientation = orientation;
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			config.supportExcess = supportExcess;
			return this;
		}

		public Builder setGameKey(String gameKey) {
			config.gameKey = gameKey;
			return this;
		}

		public Builder setGameName(String gameName) {
			config.gameName = gameName;
			return this;
		}

		/** Hands the config to the SDK. */
		public OperateCenterConfig build() {
			SingleOperateCenter.getInstance().config = config;
			return config;
		}
	}
}
