/*
 * Describes FRNWriteParamsToEcu to the atom framework. getPropertyDescriptors appends five
 * descriptors, one for each nucleus-backed property, to the inherited ones, and getBeanDescriptor
 * names the bean and places it in the authoring group. All texts come from Res under this class's
 * CLSID, with indices 1 to 11. Each descriptor sets its property name, texts, preferred flag,
 * mandatory level and reference class.
 */
package com.ixtatia.atom;

import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.beans.ObjectPropertyDescriptor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

import org.apache.log4j.Logger;

public class FRNWriteParamsToEcuBeanInfo
        extends com.teradyne.ds.gradex.atom.ContainerAtomBeanInfo {

    private final Logger logger = Logger.getLogger( getClass() );

    /**
     * A resource group separate from FRNDoRedocBeanInfo's. Index 1 names the bean, and each
     * property uses a consecutive pair, from 2–3 through 10–11.
     */
    private static final int CLSID = 15003;

    /*
     * FRNWriteParamsToEcuBeanInfo - BeanInfo Class
     */

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // If any descriptor constructor throws, the error is logged and null is returned in
            // place of the whole list, inherited descriptors included.
            return addPropertyDescriptors(
                super.getPropertyDescriptors(),
                new PropertyDescriptor[] {
                    new Asam3dLinkPropertyDescriptor( getBeanClass() ),
                    new FilePropertyDescriptor( getBeanClass() ),
                    new InquirynumberPropertyDescriptor( getBeanClass() ),
                    new PasswordPropertyDescriptor( getBeanClass() ),
                    new WriteTrimPropertyDescriptor( getBeanClass() ) } );
        } catch (Exception exception) {
            logger.error( "Error adding property descriptors", exception );
            return null;
        }
    }

    /**
     * Typed as Class<FRNWriteParamsToEcu> to match the parameter of the nested descriptor
     * constructors.
     */
    protected Class<FRNWriteParamsToEcu> getBeanClass() {
        return FRNWriteParamsToEcu.class;
    }

    public BeanDescriptor getBeanDescriptor() {
        // The same bean descriptor set-up as FRNDoRedocBeanInfo, but using this class's CLSID.
        BeanDescriptor bDescr = getBeanDescriptor( Res.get( CLSID, 1 ) );
        bDescr.setValue( "BeanGroup1", GROUP_AUTHORING );
        return bDescr;
    }

    private static class Asam3dLinkPropertyDescriptor
            extends ObjectPropertyDescriptor {

        Asam3dLinkPropertyDescriptor( Class<FRNWriteParamsToEcu> beanClass )
                throws Exception {
            super( FRNWriteParamsToEcu.PROPERTY_ASAM3DLINK, beanClass );
            setDisplayName( Res.get( CLSID, 2 ) );
            setShortDescription( Res.get( CLSID, 3 ) );
            setPreferred( true );
            setMandatory( 1 );
            // Asam3dLink is recorded as the reference class, the same type that
            // getAsam3dLinkAsAsam3dLink resolves to.
            setReferenceClass( com.teradyne.ds.gradex.asam3d.Asam3dLink.class );
        }
    }

    private static class FilePropertyDescriptor
            extends ObjectPropertyDescriptor {

        FilePropertyDescriptor( Class<FRNWriteParamsToEcu> beanClass ) throws Exception {
            super( FRNWriteParamsToEcu.PROPERTY_FILE, beanClass );
            setDisplayName( Res.get( CLSID, 4 ) );
            setShortDescription( Res.get( CLSID, 5 ) );
            setPreferred( true );
            setMandatory( 1 );
            setReferenceClass( com.teradyne.ds.gradex.value.FileValue.class );
        }
    }

    private static class InquirynumberPropertyDescriptor
            extends ObjectPropertyDescriptor {

        InquirynumberPropertyDescriptor( Class<FRNWriteParamsToEcu> beanClass ) throws Exception {
            super( FRNWriteParamsToEcu.PROPERTY_INQUIRYNUMBER, beanClass );
            setDisplayName( Res.get( CLSID, 6 ) );
            setShortDescription( Res.get( CLSID, 7 ) );
            setPreferred( true );
            setMandatory( 1 );
            // Records StringValue as the reference class, although FRNWriteParamsToEcu also turns
            // a plain String stored in this property into a StringValueAtom.
            setReferenceClass( com.teradyne.ds.gradex.value.StringValue.class );
        }
    }

    private static class PasswordPropertyDescriptor
            extends ObjectPropertyDescriptor {

        PasswordPropertyDescriptor( Class<FRNWriteParamsToEcu> beanClass ) throws Exception {
            super( FRNWriteParamsToEcu.PROPERTY_PASSWORD, beanClass );
            setDisplayName( Res.get( CLSID, 8 ) );
            setShortDescription( Res.get( CLSID, 9 ) );
            setPreferred( true );
            setMandatory( 1 );
            // Uses the same reference class as the inquiry number, and the same String shortcut
            // applies in the atom's getter.
            setReferenceClass( com.teradyne.ds.gradex.value.StringValue.class );
        }
    }

    private static class WriteTrimPropertyDescriptor
            extends ObjectPropertyDescriptor {

        WriteTrimPropertyDescriptor( Class<FRNWriteParamsToEcu> beanClass ) throws Exception {
            super( FRNWriteParamsToEcu.PROPERTY_WRITETRIM, beanClass );
            setDisplayName( Res.get( CLSID, 10 ) );
            setShortDescription( Res.get( CLSID, 11 ) );
            setPreferred( true );
            // Mandatory level 2 sets writeTrim apart from the four properties above, which use 1,
            // just as readTrim stands apart in FRNDoRedocBeanInfo.
            setMandatory( 2 );
            setReferenceClass( com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic.class );
        }
    }

}
