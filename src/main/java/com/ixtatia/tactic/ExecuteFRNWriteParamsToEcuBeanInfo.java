/*
 * Describes the ExecuteFRNWriteParamsToEcu tactic to the bean editor. Four descriptors are
 * appended to the superclass's, each labelled through Res.get under CLSID. getBeanClass is typed
 * to ExecuteFRNWriteParamsToEcu, so the nested constructors take that class directly without a raw
 * cast. A failure while building any descriptor is logged, and null is returned in place of the
 * array.
 */
package com.ixtatia.tactic;

import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.beans.EnumPropertyDescriptor;
import com.teradyne.ds.gradex.beans.ObjectPropertyDescriptor;
import com.teradyne.ds.gradex.beans.StringObjectPropertyDescriptor;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupportBeanInfo;
import com.teradyne.ds.gradex.value.StringValue;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

import org.apache.log4j.Logger;

public class ExecuteFRNWriteParamsToEcuBeanInfo extends ContainerTacticSupportBeanInfo {

    /**
     * Resource key for indexes 1 to 11 used below. It differs from the key in
     * ExecuteFRNDoRedocBeanInfo, so the two tactics draw separate string sets.
     */
    private static final int CLSID = 15004;

    private final Logger logger = Logger.getLogger(getClass());

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            return addPropertyDescriptors(
                    super.getPropertyDescriptors(),
                    new PropertyDescriptor[]{
                            new UseCasePropertyDescriptor(getBeanClass()),
                            new FINPropertyDescriptor(getBeanClass()),
                            new SGKURZPropertyDescriptor(getBeanClass()),
                            new FINfromPLDdataPropertyDescriptor(getBeanClass())
                    }
            );
        } catch (Exception e) {
            logger.error("Error adding property descriptors", e);
        }
        return null;
    }

    protected Class<ExecuteFRNWriteParamsToEcu> getBeanClass() {
        return ExecuteFRNWriteParamsToEcu.class;
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = getBeanDescriptor(Res.get(CLSID, 1));
        bd.setValue("BeanGroup1", GROUP_AUTHORING);
        return bd;
    }

    private static class UseCasePropertyDescriptor extends EnumPropertyDescriptor {
        UseCasePropertyDescriptor(Class<?> beanClass) throws Exception {
            super("useCase", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 2));
            setShortDescription(Res.get(CLSID, 3));
            setPreferred(true);
            setMandatory(1);
            // Two use cases, paired by array position: "auth" shows as string 4 and "code" as
            // string 5.
            String[] xmlTags = new String[]{"auth", "code"};
            String[] tags = new String[]{
                    Res.get(CLSID, 4),
                    Res.get(CLSID, 5)
            };
            setTags(tags);
            setXmlTags(xmlTags);
        }
    }

    private static class FINPropertyDescriptor extends ObjectPropertyDescriptor {
        FINPropertyDescriptor(Class<ExecuteFRNWriteParamsToEcu> beanClass) throws Exception {
            super("FIN", beanClass);
            setDisplayName(Res.get(CLSID, 6));
            setShortDescription(Res.get(CLSID, 7));
            setPreferred(true);
            setMandatory(1);
            // FIN and SGKURZ both limit their reference to StringValue.
            setReferenceClass(StringValue.class);
        } 
    }   


    private static class SGKURZPropertyDescriptor extends ObjectPropertyDescriptor {
        SGKURZPropertyDescriptor(Class<ExecuteFRNWriteParamsToEcu> beanClass) throws Exception {
            super("SGKURZ", beanClass);
            setDisplayName(Res.get(CLSID, 8));
            setShortDescription(Res.get(CLSID, 9));
            setPreferred(true);
            setMandatory(1);
            setReferenceClass(StringValue.class);
        } 
    }      

    /**
     * Built on StringObjectPropertyDescriptor with no reference class. It passes 2 to setMandatory
     * where the other three properties pass 1.
     */
    private static class FINfromPLDdataPropertyDescriptor extends StringObjectPropertyDescriptor {
        FINfromPLDdataPropertyDescriptor(Class<ExecuteFRNWriteParamsToEcu> beanClass) throws Exception {
            super("FINfromPLDdata", beanClass);
            setDisplayName(Res.get(CLSID, 10));
            setShortDescription(Res.get(CLSID, 11));
            setPreferred(true);
            setMandatory(2);
        }
    } 
    
}
