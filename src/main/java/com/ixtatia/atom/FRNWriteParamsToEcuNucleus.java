/*
 * Holds five object references for a container nucleus and persists them after the container's own
 * state. Each setter stores the new value and returns the previous one. writeObject and readObject
 * handle the five references in the same fixed order, so the two methods must be changed together.
 */
package com.ixtatia.atom;

import com.teradyne.ds.gradex.atom.ContainerNucleus;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.io.ModelInput;
import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;

public class FRNWriteParamsToEcuNucleus extends ContainerNucleus
{
	/**
	 * All five fields are typed Object and are null until set or read back. Nothing limits what
	 * may be stored in them.
	 */
	private Object asam3dLink;

	private Object file;

	private Object inquirynumber;

	private Object password;
	
	private Object writeTrim;

	/** Constructor */
	public FRNWriteParamsToEcuNucleus()
	{
	}

	/** Getter */
	public Object getAsam3dLink()
	{
		return asam3dLink;
	}

	/** Setter */
	public Object setAsam3dLink(final Object asam3dLinkarg)
	{
		// Captures the old value before overwriting it, so the first call on a new nucleus returns
		// null.
		final Object old = this.asam3dLink;
		this.asam3dLink = asam3dLinkarg;
		return old;
	}

	/** Getter */
	public Object getFile()
	{
		return file;
	}

	/** Setter */
	public Object setFile(final Object filearg)
	{
		final Object old = this.file;
		this.file = filearg;
		return old;
	}

	/** Getter */
	public Object getInquirynumber()
	{
		return inquirynumber;
	}

	/** Setter */
	public Object setInquirynumber(final Object inquirynumberarg)
	{
		final Object old = this.inquirynumber;
		this.inquirynumber = inquirynumberarg;
		return old;
	}

	/** Getter */
	public Object getPassword()
	{
		return password;
	}

	/** Setter */
	public Object setPassword(final Object passwordarg)
	{
		final Object old = this.password;
		this.password = passwordarg;
		return old;
	}

	public Object getWriteTrim() {
		return writeTrim;
	}

	public Object setWriteTrim(Object writeTrim) {
		final Object old = this.writeTrim;
		this.writeTrim = writeTrim;
		return old;
	}
	
	/**
	 * Writing the Nucleus object
	 */
	@Override
	public void writeObject(final ModelOutput out, final GrAtom owner) throws IOException
	{
		// Superclass state goes first, matching readObject, which calls super.readObject before
		// reading the references.
		super.writeObject(out, owner);
		writeReference(out, owner, asam3dLink);
		writeReference(out, owner, file);
		writeReference(out, owner, inquirynumber);
		writeReference(out, owner, password);
		writeReference(out, owner, writeTrim);
	}

	/**
	 * Reading the Nucleus object
	 */
	@Override
	public void readObject(final ModelInput in, final GrAtom owner) throws IOException
	{
		super.readObject(in, owner);
		// Reads in the order writeObject wrote: asam3dLink, file, inquirynumber, password,
		// writeTrim. Reordering one side only would put values into the wrong fields.
		asam3dLink = in.readObject(Object.class);
		file = in.readObject(Object.class);
		inquirynumber = in.readObject(Object.class);
		password = in.readObject(Object.class);
		writeTrim = in.readObject(Object.class);
	}
}
