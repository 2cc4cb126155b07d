/*
 * Holds one genealogy record: an id, a clone type, and change and fragment text set once at
 * construction. It also keeps a growing list of CloneClass objects, added through addCloneClass
 * and returned by getCloneClass as that same list.
 */
package gcad;

import java.util.ArrayList;

public class genealogy {
	int id,clone_type;
	String change;
	String fragment;
	ArrayList cloneClass;

	public genealogy(int id,int clone_type,String change,String fragment)
	{
		this.id=id;
		this.clone_type=clone_type;
		this.change=change;
		this.fragment=fragment;
		this.cloneClass=new ArrayList();
	}

	public int getID()
	{
		return id;
	}

	public int getCloneType()
	{
		return clone_type;
	}

	public String getChange()
	{
		return change;
	}

	public String getFragmentChange()
	{
		return fragment;
	}

	public void addCloneClass(CloneClass cc)
	{
		cloneClass.add(cc);
	}

	public ArrayList getCloneClass()
	{
		return cloneClass;
	}
}
