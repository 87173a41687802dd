// Stand-in for the host program (the diagnostic test system that loads this plug-in): a tactic, a container that the host
// executes and that reports one of its results.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.Nucleus;

public abstract class ContainerTacticSupport extends ContainerAtom {
	protected final TacticResult passResult = new TacticResult("pass");
	protected final TacticResult failResult = new TacticResult("fail");
	protected final TacticResult defaultResult = new TacticResult("default");

	@Override
	protected Nucleus createNucleus() {
		return new ContainerTacticSupportNucleus();
	}

	public abstract void execute(TacticContext context, TacticListener listener) throws Exception;

	public TacticResult[] getResults() {
		return new TacticResult[] { defaultResult };
	}
}
