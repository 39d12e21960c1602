/*
 * Starts each schedule screen through its launcher intent under Robolectric and compares its list
 * rows, in order, with the event elements of its raw XML resource. The resource is read separately
 * with the JDK DOM parser, so the expected values do not depend on EventParser. A last test taps
 * the second NASCAR row and checks the detail dialog's title and text before closing it.
 */
package com.brabeto.sched.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts each screen from its launcher entry in the manifest, as the device does.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest 
{
	/**
	 * Only an activity that the package manager resolves for the launcher intent in this app's
	 * package is built, so a screen left out of the manifest fails with an AssertionError.
	 */
	private static ListView start(Class<? extends ListActivity> screen)
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0))
		{
			if (entry.activityInfo.name.equals(screen.getName()))
			{
				ListView list = Robolectric.buildActivity(screen, launcher.setClass(app, screen)).setup().get().getListView();
				// Makes the ListView create its adapter rows; without this, getChildCount is zero
				// and getChildAt returns null.
				shadowOf(list).populateItems();
				return list;
			}
		}
		throw new AssertionError(screen.getName() + " has no launcher entry");
	}

	private static String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void listsItsSchedule(Class<? extends ListActivity> screen, int raw) throws Exception
	{
		ListView list = start(screen);
		NodeList events = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(list.getResources().openRawResource(raw)).getElementsByTagName("event");
		// Stops a resource with no events from passing vacuously against an empty list.
		assertTrue(events.getLength() > 0);
		assertEquals(events.getLength(), list.getChildCount());
		for (int i = 0; i < events.getLength(); i++)
		{
			Element event = (Element) events.item(i);
			View row = list.getChildAt(i);
			// getAttribute returns an empty string for a missing attribute, so such a row must
			// show empty text.
			assertEquals(event.getAttribute("race"), text(row, R.id.label));
			assertEquals(event.getAttribute("eventDate"), text(row, R.id.lblDate));
			assertEquals(event.getAttribute("rounds"), text(row, R.id.lblRound));
		}
	}

	@Test
	public void nascarScreen() throws Exception
	{
		listsItsSchedule(NascarActivity.class, R.raw.nascar);
	}

	@Test
	public void nationwideScreen() throws Exception
	{
		listsItsSchedule(NationwideActivity.class, R.raw.nationwide);
	}

	@Test
	public void trucksScreen() throws Exception
	{
		listsItsSchedule(TrucksActivity.class, R.raw.trucks);
	}

	@Test
	public void tappedEventShowsItsDetailsUntilClosed()
	{
		// Index 1 is the second event of the NASCAR resource, and the expected title and text
		// below come from that entry.
		start(NascarActivity.class).getChildAt(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("[2] Subway Fresh Fit 500", shadowOf(dialog).getTitle().toString());
		assertEquals("Phoenix International Raceway -> 312 laps, 312 miles", text(dialog.getWindow().getDecorView(), R.id.dialogTrophyText));
		// The close button must dismiss the dialog, not only leave it on screen.
		dialog.findViewById(R.id.trophyDialogBtnClose).performClick();
		assertFalse(dialog.isShowing());
	}
}
