// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a tactic that writes, for each requested "A<number>_<version>", the default string of that
// part number and version into its domain, or the fragment value of the meaning of that part number
// and version into its fragment, and lists the ones it cannot find as not written.
package com.teradyne.ds.gradex.codingtool;

import com.teradyne.ds.gradex.array.ArrayListBean;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCCcfMeaning;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultString;
import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.util.Iterator;

public class SetCodingPartNumbersTactic extends ContainerTacticSupport {
	private Asam3dLink link;
	private ArrayListBean partNumbers;
	private ArrayListBean partNumbersNotWritten;

	public void setAsamLinkValue(Asam3dLink link) {
		this.link = link;
	}

	public void setPartNumbers(ArrayListBean partNumbers) {
		this.partNumbers = partNumbers;
	}

	public void setPartNumbersNotWritten(ArrayListBean partNumbersNotWritten) {
		this.partNumbersNotWritten = partNumbersNotWritten;
	}

	@Override
	public void execute(TacticContext context, TacticListener listener) throws AtomException {
		for (Iterator<Object> it = partNumbers.getArrayIterator(); it.hasNext();) {
			String requested = String.valueOf(it.next());
			if (!write(requested, context)) {
				StringVariableAtom notWritten = new StringVariableAtom();
				notWritten.setIdentifier(requested);
				notWritten.setStringValue(requested);
				partNumbersNotWritten.add(notWritten);
			}
		}
		listener.tacticComplete(passResult);
	}

	private boolean write(String requested, TacticContext context) {
		String[] asked = (requested + "_").split("_", -1);
		for (Asam3dVarCodingDomain domain : link.getAsam3dVarCodingFolder().getEnabledContents(Asam3dVarCodingDomain.class)) {
			for (Asam3dVCDefaultString string : domain.getAsam3dVCDefaultStringFolder().getEnabledContents(Asam3dVCDefaultString.class)) {
				if (names(asked, string.getPartNumber(), string.getPartVersion())) {
					domain.writeCoding(string.getHexValue());
					return true;
				}
			}
			for (Asam3dParameterSupport fragment : domain.getEnabledContents(Asam3dParameterSupport.class)) {
				for (Asam3dVCCcfMeaning meaning : fragment.getAsam3dVCMeaningFolder().getEnabledContents(Asam3dVCCcfMeaning.class)) {
					if (names(asked, meaning.getPartNumber(), meaning.getPartVersion())) {
						fragment.setValue(meaning.getFragmentValue());
						fragment.writeSync(new DefaultObserverAttributes(context, this), fragment.getMCDValue());
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Whether the asked part number and version are these. */
	private static boolean names(String[] asked, String partNumber, String partVersion) {
		return asked[0].equals(partNumber) && version(asked[1]).equals(version(partVersion));
	}

	/** A part version as its last three digits, zero-padded. */
	private static String version(String version) {
		String padded = "000" + version;
		return padded.substring(padded.length() - 3);
	}
}
