/*
 * Reads an XML schedule into TouringEvent objects, one for each event element, taking every field
 * from that element's attributes. The checked flag comes from the owning activity's private
 * preferences, keyed by event id, so the activity must be set before parsing. Each parse appends
 * to the same list that getList returns, so parsing twice keeps the earlier events as well.
 */
package com.brabeto.sched.nc;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EventParser 
{
	private final List<TouringEvent> list = new ArrayList<TouringEvent>();
	private Activity context;
	private static final String FILE_EXTENSION = ".png";
	private static final String tag = "TouringEventParser";
	
	private DocumentBuilderFactory factory;
	private DocumentBuilder builder;
	
	public void setContext(Activity newcontext)
	{		
		context = newcontext;
	}

	/**
	 * Returns null when the attribute is absent, so a missing field reaches TouringEvent as null.
	 */
	private String getNodeValue(NamedNodeMap attr, String attribute)
	{
		Node node = attr.getNamedItem(attribute);
		String value = null;
		if ( node != null ) 
		{
			value = node.getNodeValue();
		}
		return value;
	}

	public List<TouringEvent> getList()
	{		
		return list;
	}
	
	/**
	 * SAX, IO and configuration errors are printed and swallowed, so a bad stream leaves the list
	 * unchanged. The stream is closed when parse returns.
	 */
	public void parse(InputStream inStream)	
	{
		try 
		{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			builder.isValidating();
			Document doc = builder.parse(inStream,null);
			doc.getDocumentElement().normalize();
			
			NodeList eventList = doc.getElementsByTagName("event");
			int numberOfEvents = eventList.getLength();
			for ( int eventIndex = 0; eventIndex < numberOfEvents; eventIndex++)
			{
				Node eventNode = eventList.item(eventIndex);
				NamedNodeMap attr = eventNode.getAttributes();
				
				// A missing id makes getNodeValue return null, and a missing or non-numeric id
				// makes parseInt throw NumberFormatException. None of the catches below handle it,
				// so parse exits with the earlier events already in the list, and the finally
				// block still closes the stream.
				int id = Integer.parseInt(getNodeValue(attr, "id"));
				String name = getNodeValue(attr, "name");
				String type = getNodeValue(attr, "type");
				String description = getNodeValue(attr, "description");
				String eventDate = getNodeValue(attr, "eventDate");
				String country = getNodeValue(attr, "country");
				String rounds = getNodeValue(attr, "rounds");
				String race = getNodeValue(attr, "race");
				
				// setContext must be called before parse.
				SharedPreferences settings = context.getPreferences(Activity.MODE_PRIVATE);
				boolean checked = false;
				// An id never stored in the preferences counts as unchecked. For id 7 the key is
				// the string "7".
				if (settings.contains("" + id))
				{
					checked = settings.getBoolean("" + id, false);
				}
				
				TouringEvent event = new TouringEvent(id, name, type, description, eventDate, country, rounds, race, checked);
				list.add(event);
			}
			
		} 
		catch (SAXException e)
		{			
			e.printStackTrace();
		} 
		catch (IOException e)
		{			
			e.printStackTrace();
		} 
		catch (ParserConfigurationException e) 
		{			
			e.printStackTrace();
		}		
		finally
		{
			try
			{
				inStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
