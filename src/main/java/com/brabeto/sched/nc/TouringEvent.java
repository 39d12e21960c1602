/*
 * Immutable record of one schedule event, filled once through the constructor and read through
 * getters; id, type, country and checked are stored but have no getter, so nothing outside this
 * class reads them.
 */
package com.brabeto.sched.nc;

/**
 * One event of a series' schedule, as EventParser reads it from an "event" element.
 */
public class TouringEvent 
{
	private final int id;
	private final String name;
	private final String type;
	private final String description;
	/**
	 * Date and rounds are kept as the strings given, not parsed, so a value such as "3" comes back
	 * unchanged.
	 */
	private final String eventDate;
	private final String country;
	private final String rounds;
	private final String race;
	private final boolean checked;

	public TouringEvent(int id, String name, String type, String description, String eventDate, 
		String country, String rounds, String race, boolean checked)
	{
		this.id = id;
		this.name = name;
		this.type = type;
		this.description = description;
		this.eventDate = eventDate;
		this.country = country;
		this.rounds = rounds;
		this.race = race;
		this.checked = checked;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String getEventDate()
	{
		return eventDate;
	}

	public String getRounds()
	{
		return rounds;
	}

	public String getRace()
	{
		return race;
	}
}
