/*
 * Runs one tactic from the command line against a simulated ECU. main turns the trailing
 * name=value arguments into settings and builds a host. The host loads the ECU link and sets up a
 * write-params atom, and puts both into a container model. main then builds either the redoc
 * tactic or the write-params tactic and executes it with a context built on that model. The
 * constructor must run before either tactic builder, since both use the shared link and
 * writeParams. Tactics are never built directly: the atom goes through its transformer and the
 * first transformation's result is taken. After the run, main prints what the atoms and the link
 * hold.
 */
package example;

import com.gt.atom.ReadFWInfo;
import com.ixtatia.atom.FRNDoRedoc;
import com.ixtatia.atom.FRNWriteParamsToEcu;
import com.ixtatia.atom.FRNWriteParamsToEcuManipulator;
import com.ixtatia.tactic.ExecuteFRNDoRedoc;
import com.ixtatia.tactic.ExecuteFRNDoRedocTransformer;
import com.ixtatia.tactic.ExecuteFRNWriteParamsToEcu;
import com.ixtatia.tactic.ExecuteFRNWriteParamsToEcuTransformer;
import com.ixtatia.tactic.FRNWriteParamsToEcuTacticListener;
import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.ContainerAtomTransformer;
import com.teradyne.ds.gradex.atom.SimpleInternalFolder;
import com.teradyne.ds.gradex.atom.transformation.Transformation;
import com.teradyne.ds.gradex.authoring.ProgressListener;
import com.teradyne.ds.gradex.authoring.ProgressSource;
import com.teradyne.ds.gradex.base.features.EditContext;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticResult;
import com.teradyne.ds.gradex.value.FileValue;
import com.teradyne.ds.gradex.value.string.StringValueAtom;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import registration.frnDataHandlingClassList;

/**
 * Does the host program's part for the plug-in, and no more: it registers the component's texts,
 * loads the simulated ECU, creates the atoms through their manipulator and the tactics through
 * their transformers, sets their properties from name=value settings and runs a tactic.
 */
public final class RunTactic {
	/**
	 * Suffixes for the partnumber variables that redocTactic puts in its folder, 14 of them. For
	 * example, "AP" becomes the variable "PartnumberAP", whose value is the "PartnumberAP"
	 * setting, or "" when that setting is absent.
	 */
	private static final String[] PARTNUMBERS = { "AP", "SM", "LA", "IM", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J" };

	/**
	 * Container the run's TacticContext is built on. It holds the link and writeParams from
	 * construction, plus each redoc atom that redocTactic adds.
	 */
	private final ContainerAtom model = new ContainerAtom();
	/**
	 * Read only through setting and callService. A missing name gives "" from setting and null
	 * from callService.
	 */
	private final Map<String, String> settings;
	private final Asam3dLink link;
	/**
	 * Shared by both tactics: the write tactic is transformed from it, and the redoc atom refers
	 * to it. main reads its match flags after an auth run.
	 */
	private final FRNWriteParamsToEcu writeParams = new FRNWriteParamsToEcu();
	/**
	 * Starts empty and is handed to the write tactic as its FIN variable; main prints it, together
	 * with finFromPld, after an auth run.
	 */
	private final StringVariableAtom fin = new StringVariableAtom();
	private final StringVariableAtom finFromPld = new StringVariableAtom();

	/**
	 * The link is loaded first because writeParams is pointed at it. The manipulator is
	 * initialised before any property is set. writeTrim stays null unless a "writeTrim" setting
	 * names a service.
	 */
	public RunTactic(File ecu, File frn, Map<String, String> settings) throws Exception {
		this.settings = settings;
		model.setIdentifier("model");
		link = Asam3dLink.load(ecu);
		model.add(link);
		FRNWriteParamsToEcuManipulator manipulator = new FRNWriteParamsToEcuManipulator();
		manipulator.setTarget(writeParams);
		// Initialising through the manipulator gives the atom its flag and string child atoms;
		// AuthoringTest lists them. The Bva getters that main reads after an auth run come from
		// those children.
		manipulator.initialise(new EditContext());
		writeParams.setIdentifier("FRNWriteParamsToEcu");
		writeParams.setAsam3dLink(link);
		// FileValue is implemented by a lambda, so here it simply returns the FRN file that was
		// passed in.
		writeParams.setFile((FileValue) () -> frn);
		// A missing inquiry or password setting sets an empty string, not null.
		writeParams.setInquirynumber(setting("inquiry"));
		writeParams.setPassword(setting("password"));
		writeParams.setWriteTrim(callService("writeTrim"));
		model.add(writeParams);
	}

	public Asam3dLink getLink() {
		return link;
	}

	public FRNWriteParamsToEcu getWriteParams() {
		return writeParams;
	}

	/** The tactic for use case 0 (auth) or 1 (code). */
	public ExecuteFRNWriteParamsToEcu writeParamsTactic(int useCase) throws Exception {
		ExecuteFRNWriteParamsToEcu tactic = (ExecuteFRNWriteParamsToEcu) transform(new ExecuteFRNWriteParamsToEcuTransformer(), writeParams);
		tactic.setUseCase(useCase);
		// The same variable objects the host keeps are passed in, which is why main can print
		// their values after the run.
		tactic.setFIN(fin);
		// SGKURZ is a fresh literal atom, holding "" when the setting is absent.
		tactic.setSGKURZ(value(setting("SGKURZ")));
		tactic.setFINfromPLDdata(finFromPld);
		return tactic;
	}

	/**
	 * Each call creates a new redoc atom with the identifier "FRNDoRedoc" and adds it to the
	 * model. The firmware info is read from the link while the tactic is being built, so the ECU
	 * must answer at that point, not just at run time.
	 */
	public ExecuteFRNDoRedoc redocTactic() throws Exception {
		FRNDoRedoc redoc = new FRNDoRedoc();
		redoc.setIdentifier("FRNDoRedoc");
		redoc.setFIN(value(setting("FIN")));
		redoc.setSgkurz(value(setting("SGKURZ")));
		redoc.setAsam3dlink(link);
		redoc.setFrnwriteparams(writeParams);
		redoc.setTesterID(value(setting("testerId")));
		redoc.setReadEcuSerial(value(setting("ecuSerial")));
		redoc.setReadTrim(callService("readTrim"));
		// Added to the model so that the context run builds on the model holds this atom next to
		// the link and writeParams.
		model.add(redoc);
		ExecuteFRNDoRedoc tactic = (ExecuteFRNDoRedoc) transform(new ExecuteFRNDoRedocTransformer(), redoc);
		// Defaults to use case 2, which AuthoringTest shows is the third tag, "Parameters". A
		// non-numeric setting throws NumberFormatException here.
		tactic.setUseCase(Integer.parseInt(settings.getOrDefault("useCase", "2")));
		ReadFWInfo info = new ReadFWInfo();
		info.read(link);
		tactic.setEcuIdInfo(info);
		// These three become null when their setting is absent, unlike setting(), which gives "".
		// So an absent key and an empty value reach the tactic differently.
		tactic.setPartnumberSW(settings.containsKey("PartnumberSW") ? value(setting("PartnumberSW")) : null);
		tactic.setPartnumberDS(settings.containsKey("PartnumberDS") ? value(setting("PartnumberDS")) : null);
		tactic.setCurrentVIN(settings.containsKey("currentVIN") ? value(setting("currentVIN")) : null);
		// One folder, named by the tactic's STRINGVAR_FOLDER constant, holding a variable for
		// every PARTNUMBERS entry, so 14 variables in all.
		SimpleInternalFolder partnumbers = new SimpleInternalFolder();
		partnumbers.setIdentifier(ExecuteFRNDoRedoc.STRINGVAR_FOLDER);
		for (String name : PARTNUMBERS) {
			StringVariableAtom partnumber = new StringVariableAtom();
			partnumber.setIdentifier("Partnumber" + name);
			partnumber.setStringValue(setting("Partnumber" + name));
			partnumbers.add(partnumber);
		}
		tactic.add(partnumbers);
		return tactic;
	}

	/** Executes the tactic in the model and gives the result its listener got. */
	public TacticResult run(ContainerTacticSupport tactic, ProgressListener progress) throws Exception {
		((ProgressSource) tactic).addProgressListener(progress);
		// A new listener is made for each run, and run returns whatever result it holds once
		// execute returns. The cast above throws ClassCastException for a tactic that is not a
		// ProgressSource.
		FRNWriteParamsToEcuTacticListener listener = new FRNWriteParamsToEcuTacticListener();
		tactic.execute(new TacticContext(model), listener);
		return listener.getTacticResult();
	}

	private String setting(String name) {
		// Never returns null: a missing name gives "".
		return settings.getOrDefault(name, "");
	}

	private static StringValueAtom value(String text) {
		// Each call makes a new literal atom, so no two properties share one value object.
		StringValueAtom value = new StringValueAtom();
		value.setStringValue(text);
		return value;
	}

	/**
	 * Returns null when the setting is absent. Otherwise it wraps the primitive that the setting
	 * names in the link's all-services folder; for example, writeTrim=DJ_Write_E_Trim with the
	 * test ECU.
	 */
	private Asam3dCallServiceTactic callService(String name) {
		if (!settings.containsKey(name)) {
			return null;
		}
		Asam3dCallServiceTactic tactic = new Asam3dCallServiceTactic();
		tactic.setServiceValue(link.getAsam3dAllServicesFolder().getPrimitiveByName(settings.get(name)));
		return tactic;
	}

	private static Object transform(ContainerAtomTransformer transformer, Object atom) throws Exception {
		// Takes only the first transformation path. If the transformer offers none, as
		// AuthoringTest shows for an atom that is not its own, next() throws
		// NoSuchElementException.
		return transformer.getTransformations(new Transformation(atom)).iterator().next().getResult();
	}

	public static void main(String[] args) throws Exception {
		// Needs the tactic kind, the ECU description and the FRN file. Too few arguments or an
		// unknown kind exits with status 2.
		if (args.length < 3) {
			System.err.println("usage: RunTactic redoc|auth|code <ECU description> <FRN file> [name=value ...]");
			System.exit(2);
		}
		// Sets up console logging with the root level at WARN, so info and debug output from the
		// libraries is dropped.
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.WARN);
		// The component's texts are registered before any atom or tactic is created.
		Res.register(new frnDataHandlingClassList());
		Map<String, String> settings = new HashMap<>();
		for (int i = 3; i < args.length; i++) {
			// Split with limit 2, so a value may itself contain "=". For example, "a=b=c" gives
			// key "a" and value "b=c". An argument with no "=" makes setting[1] throw
			// ArrayIndexOutOfBoundsException.
			String[] setting = args[i].split("=", 2);
			settings.put(setting[0], setting[1]);
		}
		File frn = new File(args[2]);
		RunTactic host = new RunTactic(new File(args[1]), frn, settings);
		ProgressListener progress = new ProgressListener() {
			// Step counts are ignored; only progress strings are printed.
			public void notifyUpdate(int step, int steps) {
			}

			public void notifyUpdate(String progressString) {
				System.out.println("progress " + progressString);
			}
		};
		switch (args[0]) {
		case "redoc":
			System.out.println("result: " + host.run(host.redocTactic(), progress));
			// Only prints the expected output path: the FRN's directory, with the file name's
			// first character replaced by "U". For example, FMPC01T.xml becomes UMPC01T.xml.
			// Whether that file exists is not checked.
			System.out.println("written: " + new File(frn.getAbsoluteFile().getParentFile(), "U" + frn.getName().substring(1)));
			break;
		case "auth":
			System.out.println("result: " + host.run(host.writeParamsTactic(0), progress));
			FRNWriteParamsToEcu wp = host.writeParams;
			// Prints the four boolean flags that writeParams holds after the authentication run.
			System.out.println("FileMatch=" + wp.getBvafilematch().getBooleanValue() + " InquiryNumberMatch="
					+ wp.getBvainquiry().getBooleanValue() + " PasswordMatch=" + wp.getBvapassword().getBooleanValue()
					+ " FileExpired=" + wp.getBvaexpired().getBooleanValue());
			System.out.println("FIN=" + host.fin.getStringValue() + " FINfromPLDdata=" + host.finFromPld.getStringValue());
			break;
		case "code":
			System.out.println("result: " + host.run(host.writeParamsTactic(1), progress));
			// For each enabled coding domain, re-reads it from the ECU with null attributes, then
			// prints the domain's coding and each enabled fragment's value.
			for (Asam3dVarCodingDomain domain : host.link.getAsam3dVarCodingFolder().getEnabledContents(Asam3dVarCodingDomain.class)) {
				domain.executeSync(null);
				System.out.println(domain.getIdentifier() + " = " + domain.getValue());
				for (Asam3dParameterSupport fragment : domain.getEnabledContents(Asam3dParameterSupport.class)) {
					System.out.println("  " + fragment.getIdentifier() + " = " + fragment.getValueAsString());
				}
			}
			// Ends by dumping the link's name/value data entries.
			host.link.getData().forEach((name, value) -> System.out.println(name + " = " + value));
			break;
		default:
			System.err.println("unknown tactic " + args[0]);
			System.exit(2);
		}
	}
}
