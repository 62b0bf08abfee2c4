package spicy.grapes.place.aroundme.studio.utils;

import java.util.ArrayList;

/**
 * One app of the apps backend's list: its name, package and icon url. The last lists fetched by
 * the exit screen are kept here for the whole app.
 */
public class PlaceItem {
	private static ArrayList allApps = new ArrayList();
	private static ArrayList trendingApps = new ArrayList();

	private String name;
	private String packageName;
	private String iconUrl;

	public static void setAllApps(ArrayList apps) {
		allApps = apps;
	}

	public static void setTrendingApps(ArrayList apps) {
		trendingApps = apps;
	}

	public String getName() {
		return name;
	}

	public void setAppName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setAppIcon(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
