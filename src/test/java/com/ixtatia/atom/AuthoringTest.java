/*
 * Tests the authoring side of the two atoms and their tactics. It checks that bean property sheets
 * take every text from the component's bundles and that initialising the write-params manipulator
 * adds six child atoms in a fixed order. It checks that each transformer accepts only its own atom
 * and that each nucleus reads back what it wrote. The static block registers the texts and
 * collects every bundle string for the default locale into TEXTS, and sheet checks display texts
 * against that set.
 */
package com.ixtatia.atom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixtatia.tactic.ExecuteFRNDoRedoc;
import com.ixtatia.tactic.ExecuteFRNDoRedocNucleus;
import com.ixtatia.tactic.ExecuteFRNDoRedocTransformer;
import com.ixtatia.tactic.ExecuteFRNWriteParamsToEcu;
import com.ixtatia.tactic.ExecuteFRNWriteParamsToEcuNucleus;
import com.ixtatia.tactic.ExecuteFRNWriteParamsToEcuTransformer;
import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.ContainerAtomTransformer;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.atom.GrShortcut;
import com.teradyne.ds.gradex.atom.Nucleus;
import com.teradyne.ds.gradex.atom.transformation.Transformation;
import com.teradyne.ds.gradex.atom.transformation.TransformationPath;
import com.teradyne.ds.gradex.base.features.EditContext;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.value.bool.BooleanVariableAtom;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;
import com.teradyne.ds.io.ModelInput;
import com.teradyne.ds.io.ModelOutput;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

import registration.frnDataHandlingClassList;

/** The authoring jobs: property sheets, inserting, transforming, saving and reopening. */
public class AuthoringTest {

	/**
	 * Every string of every bundle for the default locale. A text counts as coming from the
	 * bundles only if it appears here.
	 */
	private static final Set<String> TEXTS = new HashSet<>();

	static {
		// Registered once, before any test asks for bean info.
		Res.register(new frnDataHandlingClassList());
		for (ResourceBundle bundle : new frnDataHandlingClassList().getBundles(Locale.getDefault())) {
			for (String key : bundle.keySet()) {
				TEXTS.add(bundle.getString(key));
			}
		}
	}

	/**
	 * Asserts that the bean's display name is a bundle text. For each named property it asserts
	 * that the property exists and that its display name and short description are both bundle
	 * texts. It returns all descriptors by name so callers can check more attributes.
	 */
	private static Map<String, PropertyDescriptor> sheet(Class<?> bean, String... properties) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(bean);
		assertTrue(TEXTS.contains(info.getBeanDescriptor().getDisplayName()));
		Map<String, PropertyDescriptor> byName = new HashMap<>();
		for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
			byName.put(descriptor.getName(), descriptor);
		}
		for (String property : properties) {
			PropertyDescriptor descriptor = byName.get(property);
			assertNotNull(property, descriptor);
			assertTrue(property, TEXTS.contains(descriptor.getDisplayName()));
			assertTrue(property, TEXTS.contains(descriptor.getShortDescription()));
			// The display name and short description must differ, so a property given the same
			// text for both fails.
			assertNotEquals(property, descriptor.getDisplayName(), descriptor.getShortDescription());
		}
		return byName;
	}

	@Test
	public void propertySheetsShowTheBundlesTexts() throws Exception {
		sheet(FRNDoRedoc.class, "FIN", "sgkurz", "asam3dlink", "frnwriteparams", "testerID", "readEcuSerial", "readTrim");
		sheet(FRNWriteParamsToEcu.class, "asam3dLink", "file", "inquirynumber", "password", "writeTrim");
		PropertyDescriptor redocUseCase = sheet(ExecuteFRNDoRedoc.class, "useCase", "ecuIdInfo", "PartnumberSW",
				"PartnumberDS", "PartnumberBoot", "currentVIN").get("useCase");
		// The tags are the labels shown; xmlTags are the matching keys, in the same order. The
		// redoc use case 2 that RunTactic defaults to is therefore "Parameters"/"para".
		assertArrayEquals(new String[] { "Exchange", "Flash", "Parameters" }, (String[]) redocUseCase.getValue("tags"));
		assertArrayEquals(new String[] { "exchange", "flash", "para" }, (String[]) redocUseCase.getValue("xmlTags"));
		PropertyDescriptor writeUseCase = sheet(ExecuteFRNWriteParamsToEcu.class, "useCase", "FIN", "SGKURZ",
				"FINfromPLDdata").get("useCase");
		// Listed in the order of the use case numbers RunTactic documents: 0 is auth and 1 is
		// code.
		assertArrayEquals(new String[] { "Authenticate FRN File", "Code ECU" }, (String[]) writeUseCase.getValue("tags"));
		assertArrayEquals(new String[] { "auth", "code" }, (String[]) writeUseCase.getValue("xmlTags"));
	}

	@Test
	public void insertingAddsTheFlagsThatInitBinds() throws Exception {
		FRNWriteParamsToEcu atom = new FRNWriteParamsToEcu();
		FRNWriteParamsToEcuManipulator manipulator = new FRNWriteParamsToEcuManipulator();
		manipulator.setTarget(atom);
		// Initialising the manipulator alone adds the children; init() is called only afterwards.
		manipulator.initialise(new EditContext());
		List<String> identifiers = new ArrayList<>();
		List<Object> defaults = new ArrayList<>();
		for (GrAtom child : atom.getChildren()) {
			identifiers.add(child.getIdentifier());
			// Every child is either a boolean or a string variable. Any other type would fail this
			// test with ClassCastException.
			defaults.add(child instanceof BooleanVariableAtom ? ((BooleanVariableAtom) child).getBooleanValue()
					: ((StringVariableAtom) child).getStringValue());
		}
		assertEquals(List.of("InquiryNumberMatch", "PasswordMatch", "FileExpired", "FileMatch", "CodingSuccessful", "ECU_FlashSw"),
				identifiers);
		// The defaults line up with the identifiers above. Only FileExpired starts true, and
		// ECU_FlashSw is the only string variable, starting at "".
		assertEquals(List.of(false, false, true, false, false, ""), defaults);
		atom.init();
		List<GrAtom> children = atom.getChildren();
		// init binds the getters to the children by position: 0 is inquiry, 1 password, 2 expired,
		// 3 file match and 5 software number. Child 4, CodingSuccessful, has no getter checked
		// here.
		assertSame(children.get(0), atom.getBvainquiry());
		assertSame(children.get(1), atom.getBvapassword());
		assertSame(children.get(2), atom.getBvaexpired());
		assertSame(children.get(3), atom.getBvafilematch());
		assertSame(children.get(5), atom.getSvaswsnr());
		// The manipulator offers no classes to insert under the atom.
		assertTrue(manipulator.getInsertClasses(new EditContext()).isEmpty());
	}

	private static void assertTransforms(ContainerAtomTransformer transformer, GrAtom atom, GrAtom other,
			Class<?> tacticClass) throws Exception {
		// The other atom must yield no paths. The own atom must yield exactly one, whose tactic
		// has the expected class and a persistent shortcut back to the atom.
		assertTrue(transformer.getTransformations(new Transformation(other)).isEmpty());
		// Cleared first to check the fallback: a blank atom identifier gives the tactic "" but its
		// shortcut "id". With "Atom1", both take "Atom1".
		atom.setIdentifier("");
		Collection<TransformationPath> paths = transformer.getTransformations(new Transformation(atom));
		assertEquals(1, paths.size());
		ContainerTacticSupport tactic = (ContainerTacticSupport) paths.iterator().next().getResult();
		assertSame(tacticClass, tactic.getClass());
		assertEquals("", tactic.getIdentifier());
		GrShortcut shortcut = (GrShortcut) tactic.getEnabledContentItem(GrShortcut.class);
		assertSame(atom, shortcut.getTarget());
		assertTrue(shortcut.isPersistent());
		assertEquals("id", shortcut.getIdentifier());
		atom.setIdentifier("Atom1");
		tactic = (ContainerTacticSupport) transformer.getTransformations(new Transformation(atom)).iterator().next().getResult();
		assertEquals("Atom1", tactic.getIdentifier());
		assertEquals("Atom1", ((GrShortcut) tactic.getEnabledContentItem(GrShortcut.class)).getIdentifier());
	}

	@Test
	public void eachTransformerTurnsOnlyItsAtomIntoItsTactic() throws Exception {
		// Crossed pairs: each transformer gets the other transformer's atom as the one it must
		// refuse.
		assertTransforms(new ExecuteFRNDoRedocTransformer(), new FRNDoRedoc(), new FRNWriteParamsToEcu(), ExecuteFRNDoRedoc.class);
		assertTransforms(new ExecuteFRNWriteParamsToEcuTransformer(), new FRNWriteParamsToEcu(), new FRNDoRedoc(),
				ExecuteFRNWriteParamsToEcu.class);
	}

	/**
	 * Serialises the nucleus with ModelOutput and reads it into fresh with ModelInput, passing
	 * null as the second argument both times. Passing the same nucleus twice makes the read
	 * replace the live atom's values in place.
	 */
	private static <N extends Nucleus> N reopen(N nucleus, N fresh) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ModelOutput out = new ModelOutput(bytes)) {
			nucleus.writeObject(out, null);
		}
		try (ModelInput in = new ModelInput(new ByteArrayInputStream(bytes.toByteArray()))) {
			fresh.readObject(in, null);
		}
		return fresh;
	}

	@Test
	public void nucleiReadBackWhatTheyWrote() throws Exception {
		FRNDoRedocNucleus redoc = new FRNDoRedocNucleus();
		redoc.setFIN("fin");
		redoc.setSgkurz("sg");
		redoc.setAsam3dlink("link");
		redoc.setEcuidinfo("info");
		redoc.setUseCase(2);
		redoc.setFrnwriteparams("wp");
		redoc.setTesterID("tester");
		redoc.setReadEcuSerial("serial");
		redoc.setReadTrim("trim");
		redoc = reopen(redoc, new FRNDoRedocNucleus());
		assertEquals(List.of("fin", "sg", "link", "info", 2, "wp", "tester", "serial", "trim"),
				List.of(redoc.getFIN(), redoc.getSgkurz(), redoc.getAsam3dlink(), redoc.getEcuidinfo(), redoc.getUseCase(),
						redoc.getFrnwriteparams(), redoc.getTesterID(), redoc.getReadEcuSerial(), redoc.getReadTrim()));

		FRNWriteParamsToEcuNucleus writeParams = new FRNWriteParamsToEcuNucleus();
		writeParams.setAsam3dLink("link");
		writeParams.setFile("file");
		writeParams.setInquirynumber("4711");
		writeParams.setPassword("pw");
		writeParams.setWriteTrim("trim");
		writeParams = reopen(writeParams, new FRNWriteParamsToEcuNucleus());
		assertEquals(List.of("link", "file", "4711", "pw", "trim"), List.of(writeParams.getAsam3dLink(), writeParams.getFile(),
				writeParams.getInquirynumber(), writeParams.getPassword(), writeParams.getWriteTrim()));
		// A referenced atom reads back as that atom of the model, a literal value as it was.
		ContainerAtom model = new ContainerAtom();
		model.setIdentifier("model");
		StringVariableAtom inquiry = new StringVariableAtom();
		inquiry.setIdentifier("inquiry");
		model.add(inquiry);
		FRNWriteParamsToEcu atom = new FRNWriteParamsToEcu();
		atom.setIdentifier("wp");
		model.add(atom);
		atom.setInquirynumber(inquiry);
		atom.setPassword("inquiry");
		// After reopening in place, the reference resolves to the same atom object. The literal
		// stays a string even though an atom with that identifier exists.
		reopen(atom.getNucleus(), atom.getNucleus());
		assertSame(inquiry, atom.getInquirynumberAsStringValue());
		assertEquals("inquiry", atom.getPassword());

		ExecuteFRNDoRedocNucleus redocTactic = new ExecuteFRNDoRedocNucleus();
		redocTactic.setUseCase(2);
		redocTactic.setTesterId("tester");
		redocTactic.setEcuIdInfo("info");
		redocTactic.setPartnumberSW("sw");
		redocTactic.setPartnumberDS("ds");
		redocTactic.setPartnumberBoot("boot");
		redocTactic.setCurrentVIN("vin");
		redocTactic = reopen(redocTactic, new ExecuteFRNDoRedocNucleus());
		assertEquals(List.of(2, "tester", "info", "sw", "ds", "boot", "vin"), List.of(redocTactic.getUseCase(), redocTactic.getTesterId(),
				redocTactic.getEcuIdInfo(), redocTactic.getPartnumberSW(), redocTactic.getPartnumberDS(),
				redocTactic.getPartnumberBoot(), redocTactic.getCurrentVIN()));

		ExecuteFRNWriteParamsToEcuNucleus writeTactic = new ExecuteFRNWriteParamsToEcuNucleus();
		writeTactic.setUseCase(1);
		writeTactic.setFIN("fin");
		writeTactic.setSGKURZ("sg");
		writeTactic.setFINfromPLDdata("pld");
		writeTactic = reopen(writeTactic, new ExecuteFRNWriteParamsToEcuNucleus());
		assertEquals(List.of(1, "fin", "sg", "pld"), List.of(writeTactic.getUseCase(), writeTactic.getFIN(),
				writeTactic.getSGKURZ(), writeTactic.getFINfromPLDdata()));
	}
}
