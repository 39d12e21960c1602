/*
 * Drives EventParser with small in-memory XML documents under Robolectric. One test checks that
 * attribute values land in events in document order and that absent attributes read as null. The
 * other checks that each parse appends to one shared list and that a document without its closing
 * root tag adds nothing.
 */
package com.brabeto.sched.nc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventParserTest 
{
	private final EventParser parser = new EventParser();

	private static InputStream xml(String text)
	{
		// getBytes uses the platform default charset, which is harmless here because every test
		// document is plain ASCII.
		return new ByteArrayInputStream(text.getBytes());
	}

	@Before
	public void setUp()
	{
		// Each test gets a new test instance and therefore a new parser, so events from one test
		// never show up in another's list.
		parser.setContext(Robolectric.buildActivity(Activity.class).get());
	}

	@Test
	public void readsEventsInDocumentOrderWithAbsentAttributesNull()
	{
		parser.parse(xml("<events><event id='7' race='R7' name='N7' description='D7' eventDate='E7' rounds='3'/>"
			+ "<event id='2' race='R2'/></events>"));
		List<TouringEvent> list = parser.getList();
		assertEquals(2, list.size());
		TouringEvent first = list.get(0);
		assertEquals("R7", first.getRace());
		assertEquals("N7", first.getName());
		assertEquals("D7", first.getDescription());
		assertEquals("E7", first.getEventDate());
		assertEquals("3", first.getRounds());
		assertEquals("R2", list.get(1).getRace());
		assertNull(list.get(1).getName());
	}

	@Test
	public void appendsOnEachParseAndKeepsTheListOnAMalformedStream()
	{
		List<TouringEvent> list = parser.getList();
		parser.parse(xml("<events><event id='1' race='R1'/></events>"));
		// The root element is never closed, so the document is malformed; the size check after it
		// shows that even the complete event with id 2 was dropped.
		parser.parse(xml("<events><event id='2' race='R2'/>"));
		assertEquals(1, list.size());
		parser.parse(xml("<events><event id='3' race='R3'/></events>"));
		// getList hands back the same list object, so a reference taken before parsing sees later
		// additions.
		assertSame(list, parser.getList());
		assertEquals(2, list.size());
		assertEquals("R1", list.get(0).getRace());
		assertEquals("R3", list.get(1).getRace());
	}
}
