package com.ixtatia.atom;

import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.atom.ContainerAtomManipulator;
import com.teradyne.ds.gradex.base.features.EditContext;
import com.teradyne.ds.gradex.value.bool.BooleanVariableAtom;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.util.Collections;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Manipulator for setting the variables for synchronization
 *
 */
public class FRNWriteParamsToEcuManipulator extends ContainerAtomManipulator
{

	private static final Logger LOGGER = Logger.getLogger(FRNWriteParamsToEcuManipulator.class);

	/**
	 * Constructor of the Manipulator class
	 */
	public FRNWriteParamsToEcuManipulator()
	{
	}

	/**
	 * Initialisation of the manipulator
	 * 
	 * @param context context passed by the triggering process such as opening the composite or adding an atom via the insert menu
	 */
	@Override
	public void initialise(final EditContext context)
	{
		// FRNWriteParamsToEcu: BooleanVariableAtoms setzen
		final BooleanVariableAtom bvainquiry = new BooleanVariableAtom();
		bvainquiry.setIdentifier("InquiryNumberMatch");
		bvainquiry.setDefaultValue(Boolean.FALSE);

		final BooleanVariableAtom bvapassword = new BooleanVariableAtom();
		bvapassword.setIdentifier("PasswordMatch");
		bvapassword.setDefaultValue(Boolean.FALSE);

		final BooleanVariableAtom bvafileexpired = new BooleanVariableAtom();
		bvafileexpired.setIdentifier("FileExpired");
		// FileExpired is the only flag that starts true; the other four start false.
		bvafileexpired.setDefaultValue(Boolean.TRUE);

		final BooleanVariableAtom bvacodingsuccessful = new BooleanVariableAtom();
		bvacodingsuccessful.setIdentifier("CodingSuccessful");
		bvacodingsuccessful.setDefaultValue(Boolean.FALSE);

		final BooleanVariableAtom bvafilematch = new BooleanVariableAtom();
		bvafilematch.setIdentifier("FileMatch");
		bvafilematch.setDefaultValue(Boolean.FALSE);
		
		// StringVariableAtom
		final StringVariableAtom svaswsnr = new StringVariableAtom();
		// ECU_FlashSw starts as an empty string rather than null.
		svaswsnr.setIdentifier("ECU_FlashSw");
		svaswsnr.setDefaultValue("");

		try
		{	
			// Children are added in this order, not creation order, so FileMatch comes before
			// CodingSuccessful. If one add throws, the rest are skipped, the atoms already added
			// stay, and the error is only logged.
			this.add(bvainquiry);
			this.add(bvapassword);
			this.add(bvafileexpired);
			this.add(bvafilematch);
			this.add(bvacodingsuccessful);
			this.add(svaswsnr);
		}
		catch (final AtomException e)
		{ 
			LOGGER.error(e,e);
		}
	}

	/**
	 * Returns the classes that may be inserted; none for this container
	 * 
	 * @param context the sending process
	 */
	@Override
	public Set getInsertClasses(final EditContext context)
	{
		// The empty set means nothing further can be inserted into this container from the insert
		// menu.
		return Collections.emptySet();
	}

}
