/*
 * Defines a container atom with five reference properties (asam3dLink, file, inquirynumber,
 * password, writeTrim) stored in a FRNWriteParamsToEcuNucleus, plus five variable atoms that init
 * fetches from its content by name. FRNDoRedoc reaches this atom through its frnwriteparams
 * reference. As in FRNDoRedoc, setters write through the nucleus and fire a property change
 * carrying the returned old value, and typed getters resolve the stored value through
 * getRefObject. The inquiry number and password getters are the exception: a plain String stored
 * there is wrapped in a new StringValueAtom instead of being resolved.
 */
package com.ixtatia.atom;

import com.teradyne.ds.gradex.value.bool.BooleanVariableAtom;
import com.teradyne.ds.gradex.value.string.StringValueAtom;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

public class FRNWriteParamsToEcu
        extends com.teradyne.ds.gradex.atom.ContainerAtom
        implements com.teradyne.ds.gradex.component.ComponentChild {

    /**
     * This key is spelled asam3dLink, while FRNDoRedoc's is asam3dlink. The events here and
     * FRNWriteParamsToEcuBeanInfo both use this constant, so for this class the property goes by
     * this exact spelling.
     */
    public static final String PROPERTY_ASAM3DLINK = "asam3dLink";
    public static final String PROPERTY_FILE = "file";
    public static final String PROPERTY_INQUIRYNUMBER = "inquirynumber";
    public static final String PROPERTY_PASSWORD = "password";
    /**
     * These content-item references live directly in this atom's fields rather than behind
     * getNucleus like the properties. They stay null until init or the matching setter assigns
     * them.
     */
    private BooleanVariableAtom bvainquiry, bvapassword, bvaexpired,
            bvafilematch;
    private StringVariableAtom svaswsnr;

    /*
     * FRNWriteParamsToEcu - Atom Class
     */

    protected com.teradyne.ds.gradex.atom.Nucleus createNucleus() {
        return new FRNWriteParamsToEcuNucleus();
    }

    public String getXmlTag() {
        return "DAI-FRNWriteParamsToEcu";
    }

    /**
     * Declared apart from the other PROPERTY_ constants but used the same way, by setWriteTrim and
     * by FRNWriteParamsToEcuBeanInfo.
     */
    public static final String PROPERTY_WRITETRIM = "writeTrim";

    /**
     * Fetches each named content item with its expected class and stores the cast result. The
     * casts assume getEnabledContentItem returns an instance of the class passed in. The
     * reference-property getters below do not depend on these lookups.
     */
    public void init()
            throws com.teradyne.ds.gradex.atom.AtomException {
        // The names InquiryNumberMatch, PasswordMatch, FileExpired, FileMatch and ECU_FlashSw have
        // to match the names of this atom's content items for the lookups to find them.
        setBvainquiry((BooleanVariableAtom) getEnabledContentItem( "InquiryNumberMatch", BooleanVariableAtom.class, false ));
        setBvapassword((BooleanVariableAtom) getEnabledContentItem( "PasswordMatch", BooleanVariableAtom.class, false ));
        setBvaexpired((BooleanVariableAtom) getEnabledContentItem( "FileExpired", BooleanVariableAtom.class, false ));
        setBvafilematch((BooleanVariableAtom) getEnabledContentItem( "FileMatch", BooleanVariableAtom.class, false ));
        setSvaswsnr((StringVariableAtom) getEnabledContentItem( "ECU_FlashSw", StringVariableAtom.class, false ));
    }

    /**
     * <html><br>Name: <b>asam3dLink</b><br>Attribute: Reference<hr></html>
     */
    public Object getAsam3dLink() {
        return ((FRNWriteParamsToEcuNucleus) getNucleus()).getAsam3dLink();
    }

    /**
     * <html><br>Name: <b>asam3dLink</b><br>Attribute: Reference<hr></html>
     */
    public com.teradyne.ds.gradex.asam3d.Asam3dLink getAsam3dLinkAsAsam3dLink()
            throws com.teradyne.ds.gradex.base.TargetNotFoundException {
        // Resolves the stored link to an Asam3dLink; the declared TargetNotFoundException lets
        // callers handle a reference that cannot be resolved.
        return (com.teradyne.ds.gradex.asam3d.Asam3dLink) getRefObject( getAsam3dLink(),
            com.teradyne.ds.gradex.asam3d.Asam3dLink.class );
    }

    /**
     * <html><br>Name: <b>asam3dLink</b><br>Attribute: Reference<hr></html>
     */
    public void setAsam3dLink(Object asam3dLink) {
        Object oldValue = ((FRNWriteParamsToEcuNucleus) getNucleus()).setAsam3dLink( asam3dLink );
        firePropertyChange( PROPERTY_ASAM3DLINK, oldValue, asam3dLink );
    }

    /**
     * <html><br>Name: <b>File</b><br>Attribute: Reference<hr></html>
     */
    public Object getFile() {
        return ((FRNWriteParamsToEcuNucleus) getNucleus()).getFile();
    }

    /**
     * <html><br>Name: <b>File</b><br>Attribute: Reference<hr></html>
     */
    public com.teradyne.ds.gradex.value.FileValue getFileAsFileValue()
            throws com.teradyne.ds.gradex.base.TargetNotFoundException {
        // The file property is expected to resolve to a FileValue, the same reference class
        // FRNWriteParamsToEcuBeanInfo records for it.
        return (com.teradyne.ds.gradex.value.FileValue) getRefObject( getFile(),
            com.teradyne.ds.gradex.value.FileValue.class );
    }

    /**
     * <html><br>Name: <b>File</b><br>Attribute: Reference<hr></html>
     */
    public void setFile(Object file) {
        Object oldValue = ((FRNWriteParamsToEcuNucleus) getNucleus()).setFile( file );
        firePropertyChange( PROPERTY_FILE, oldValue, file );
    }

    /**
     * <html><br>Name: <b>InquiryNumber</b><br>Attribute: Reference<hr></html>
     */
    public Object getInquirynumber() {
        return ((FRNWriteParamsToEcuNucleus) getNucleus()).getInquirynumber();
    }

    /**
     * <html><br>Name: <b>InquiryNumber</b><br>Attribute: Reference<hr></html>
     */
    public com.teradyne.ds.gradex.value.StringValue getInquirynumberAsStringValue()
            throws com.teradyne.ds.gradex.base.TargetNotFoundException {
        // A literal String stored as inquirynumber skips reference resolution and is copied into a
        // new StringValueAtom on every call. For example, after setInquirynumber("4711") this
        // getter returns a fresh atom holding "4711". That atom is never stored, so edits to it do
        // not reach the nucleus.
        if (getInquirynumber() instanceof String) {
            StringValueAtom sv = new StringValueAtom();
            String stest = (String) getInquirynumber();
            sv.setStringValue( stest );
            return sv;
        }
        // Any other stored value, null included, goes to getRefObject just as in the other typed
        // getters.
        return (com.teradyne.ds.gradex.value.StringValue) getRefObject( getInquirynumber(),
            com.teradyne.ds.gradex.value.StringValue.class );
    }

    /**
     * <html><br>Name: <b>InquiryNumber</b><br>Attribute: Reference<hr></html>
     */
    public void setInquirynumber(Object inquirynumber) {
        Object oldValue = ((FRNWriteParamsToEcuNucleus) getNucleus()).setInquirynumber( inquirynumber );
        firePropertyChange( PROPERTY_INQUIRYNUMBER, oldValue, inquirynumber );
    }

    /**
     * <html><br>Name: <b>Password</b><br>Attribute: Reference<hr></html>
     */
    public Object getPassword() {
        return ((FRNWriteParamsToEcuNucleus) getNucleus()).getPassword();
    }

    /**
     * <html><br>Name: <b>Password</b><br>Attribute: Reference<hr></html>
     */
    public com.teradyne.ds.gradex.value.StringValue getPasswordAsStringValue()
            throws com.teradyne.ds.gradex.base.TargetNotFoundException {
        // Uses the same String shortcut as getInquirynumberAsStringValue: a plain String is
        // wrapped in a new StringValueAtom on each call, and any other value is resolved as a
        // reference.
        if (getPassword() instanceof String) {
            StringValueAtom sv = new StringValueAtom();
            String stest = (String) getPassword();
            sv.setStringValue( stest );
            return sv;
        }
        return (com.teradyne.ds.gradex.value.StringValue) getRefObject( getPassword(),
            com.teradyne.ds.gradex.value.StringValue.class );
    }

    /**
     * <html><br>Name: <b>Password</b><br>Attribute: Reference<hr></html>
     */
    public void setPassword(Object password) {
        Object oldValue = ((FRNWriteParamsToEcuNucleus) getNucleus()).setPassword( password );
        firePropertyChange( PROPERTY_PASSWORD, oldValue, password );
    }

    /**
     * <html><br>Name: <b>InquiryNumberMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public void setBvainquiry(BooleanVariableAtom bvainquiryarg) {
        // A plain field assignment that fires no property change, unlike the nucleus-backed
        // setters; init stores its lookups through these setters.
        this.bvainquiry = bvainquiryarg;
    }

    /**
     * <html><br>Name: <b>InquiryNumberMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public BooleanVariableAtom getBvainquiry() {
        return this.bvainquiry;
    }

    /**
     * <html><br>Name: <b>PasswordMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public void setBvapassword(BooleanVariableAtom bvapasswordarg) {
        this.bvapassword = bvapasswordarg;
    }

    /**
     * <html><br>Name: <b>PasswordMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public BooleanVariableAtom getBvapassword() {
        return this.bvapassword;
    }

    /**
     * <html><br>Name: <b>FileExpired</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public void setBvaexpired(BooleanVariableAtom bvaexpiredarg) {
        this.bvaexpired = bvaexpiredarg;
    }

    /**
     * <html><br>Name: <b>FileExpired</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public BooleanVariableAtom getBvaexpired() {
        return this.bvaexpired;
    }

    /**
     * <html><br>Name: <b>FileMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public void setBvafilematch( BooleanVariableAtom bvafilematch ) {
        this.bvafilematch = bvafilematch;
    }

    /**
     * <html><br>Name: <b>FileMatch</b><br>Attribute: BooleanVariableAtom<hr></html>
     */
    public BooleanVariableAtom getBvafilematch() {
        return this.bvafilematch;
    }

    /**
     * <html><br>Name: <b>ECU_FlashSw</b><br>Attribute: StringVariableAtom<hr></html>
     */
    public void setSvaswsnr(StringVariableAtom svaswsnrarg) {
        this.svaswsnr = svaswsnrarg;
    }

    /**
     * <html><br>Name: <b>ECU_FlashSw</b><br>Attribute: StringVariableAtom<hr></html>
     */
    public StringVariableAtom getSvaswsnr() {
        return this.svaswsnr;
    }

    /**
     * <html><br>Name: <b>writeTrim</b><br>Attribute: Reference<hr></html>
     */
    public Object getWriteTrim() {
        return ( (FRNWriteParamsToEcuNucleus) getNucleus() ).getWriteTrim();
    }

    /**
     * <html><br>Name: <b>writeTrim</b><br>Attribute: Reference<hr></html>
     */
    public com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic getWriteTrimAsAsam3dCallServiceTactic() {
        // Resolves to an Asam3dCallServiceTactic, the same type as FRNDoRedoc's readTrim; unlike
        // the link and file getters, it declares no checked exception.
        return (com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic) getRefObject( getWriteTrim(),
            com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic.class );
    }

    /**
     * <html><br>Name: <b>writeTrim</b><br>Attribute: Reference<hr></html>
     */
    public void setWriteTrim( Object writeTrim ) {
        Object oldValue = ( (FRNWriteParamsToEcuNucleus) getNucleus() ).setWriteTrim( writeTrim );
        firePropertyChange( PROPERTY_WRITETRIM, oldValue, writeTrim );
    }
}
