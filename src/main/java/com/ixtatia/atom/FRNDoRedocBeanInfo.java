/*
 * Describes FRNDoRedoc's properties and the bean itself to the atom framework.
 * getPropertyDescriptors appends one ObjectPropertyDescriptor per FRNDoRedoc property to the
 * inherited descriptors, and getBeanDescriptor names the bean and files it under the authoring
 * group. Each nested descriptor takes its property name from FRNDoRedoc's constant and its display
 * name and short description from Res, using CLSID and a per-property index. It also marks the
 * property as preferred, sets a mandatory level and records the class the reference is expected to
 * resolve to.
 */
package com.ixtatia.atom;

import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic;
import com.teradyne.ds.gradex.beans.ObjectPropertyDescriptor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

import org.apache.log4j.Logger;

public class FRNDoRedocBeanInfo
	extends com.teradyne.ds.gradex.atom.ContainerAtomBeanInfo {
	private final Logger logger = Logger.getLogger(getClass());

    /**
     * Resource group for every Res.get call in this class. Index 1 names the bean, and the
     * properties use the pairs 2–7 and 14–21, so a new property needs a pair not yet taken under
     * this id.
     */
    private static final int CLSID = 15005;

/*
 * FRNDoRedocBeanInfo - BeanInfo Class
 */

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// The seven new descriptors are appended after the inherited ones. Every descriptor
			// constructor may throw, and any single failure abandons the whole array: it is logged
			// and null is returned, so callers lose the inherited descriptors as well.
			return addPropertyDescriptors(
				super.getPropertyDescriptors(),
				new PropertyDescriptor[] {
					new FINPropertyDescriptor(getBeanClass()),
					new SgkurzPropertyDescriptor(getBeanClass()),
					new Asam3dlinkPropertyDescriptor(getBeanClass()),
					new FrnwriteparamsPropertyDescriptor(getBeanClass()),
					new TesterIDPropertyDescriptor(getBeanClass()),
					new ReadEcuSerialPropertyDescriptor(getBeanClass()),
					new ReadTrimPropertyDescriptor(getBeanClass()),
				});
		} catch (Exception exception) {
		    logger.error("Error adding property descriptors", exception);
			return null;
		}
	}

	/**
	 * Narrowed to Class<FRNDoRedoc> so that its result fits the parameter type of the nested
	 * descriptor constructors.
	 */
	protected Class<FRNDoRedoc> getBeanClass() {
		return FRNDoRedoc.class;
	}

	public BeanDescriptor getBeanDescriptor() {
		// Index 1 under CLSID gives the bean's name, and the BeanGroup1 entry places it in the
		// inherited GROUP_AUTHORING group.
		BeanDescriptor bDescr = getBeanDescriptor(Res.get(CLSID, 1));
		bDescr.setValue("BeanGroup1", GROUP_AUTHORING);
		return bDescr;
	}


	/**
	 * Every descriptor below follows this same pattern, differing only in constant, resource
	 * indices, mandatory level and reference class; FIN is expected to reference a StringValue.
	 */
	private static class FINPropertyDescriptor extends ObjectPropertyDescriptor {
		FINPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_FIN,beanClass);
			setDisplayName(Res.get(CLSID, 2));
			setShortDescription(Res.get(CLSID, 3));
			setPreferred(true);
			setMandatory(1);
			setReferenceClass(com.teradyne.ds.gradex.value.StringValue.class);
		}
	}

	private static class SgkurzPropertyDescriptor extends ObjectPropertyDescriptor {
		SgkurzPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_SGKURZ,beanClass);
			setDisplayName(Res.get(CLSID, 4));
			setShortDescription(Res.get(CLSID, 5));
			setPreferred(true);
			setMandatory(1);
			setReferenceClass(com.teradyne.ds.gradex.value.StringValue.class);
		}
	}


	private static class Asam3dlinkPropertyDescriptor
		extends ObjectPropertyDescriptor {
		Asam3dlinkPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_ASAM3DLINK,beanClass);
			setDisplayName(Res.get(CLSID, 6));
			setShortDescription(Res.get(CLSID, 7));
			setPreferred(true);
			setMandatory(1);
			setReferenceClass(com.teradyne.ds.gradex.asam3d.Asam3dLink.class);
		}
	}


	private static class FrnwriteparamsPropertyDescriptor
		extends ObjectPropertyDescriptor {
		FrnwriteparamsPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_FRNWRITEPARAMS,beanClass);
			// The resource indices jump here from 7 to 14, and this class uses none of 8 to 13.
			setDisplayName(Res.get(CLSID, 14));
			setShortDescription(Res.get(CLSID, 15));
			setPreferred(true);
			setMandatory(1);
			setReferenceClass(com.ixtatia.atom.FRNWriteParamsToEcu.class);
		}
	}

	private static class TesterIDPropertyDescriptor
		extends ObjectPropertyDescriptor {
		TesterIDPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_TESTERID,beanClass);
			setDisplayName(Res.get(CLSID, 16));
			setShortDescription(Res.get(CLSID, 17));
			setPreferred(true);
			setMandatory(1);
			setReferenceClass(com.teradyne.ds.gradex.value.StringValue.class);
		}
	}


    private static class ReadEcuSerialPropertyDescriptor extends
            ObjectPropertyDescriptor {
        ReadEcuSerialPropertyDescriptor( Class<FRNDoRedoc> beanClass )
                throws Exception {
            super(FRNDoRedoc.PROPERTY_READECUSERIAL, beanClass);
            setDisplayName(Res.get(CLSID, 18));
            setShortDescription(Res.get(CLSID, 19));
            setPreferred(true);
            setMandatory(1);
            setReferenceClass(com.teradyne.ds.gradex.value.StringValue.class);
        }
    }
    
    	/**
    	 * This is the only descriptor in this class with mandatory level 2. Its reference class,
    	 * Asam3dCallServiceTactic, is the type FRNDoRedoc.getReadTrimasAsam3dCallServiceTactic
    	 * resolves to.
    	 */
    	private static class ReadTrimPropertyDescriptor
		extends ObjectPropertyDescriptor {
		ReadTrimPropertyDescriptor(Class<FRNDoRedoc> beanClass) throws Exception {
			super(FRNDoRedoc.PROPERTY_READTRIM,beanClass);
			setDisplayName(Res.get(CLSID, 20));
			setShortDescription(Res.get(CLSID, 21));
			setPreferred(true);
			setMandatory(2);
			setReferenceClass(Asam3dCallServiceTactic.class);
		}
	}
    
}
