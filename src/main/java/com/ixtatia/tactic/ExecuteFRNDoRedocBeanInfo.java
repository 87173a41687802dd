/*
 * Describes the ExecuteFRNDoRedoc tactic to the bean-based editor. getPropertyDescriptors appends
 * six descriptors to those of the superclass, and getBeanDescriptor supplies the tactic's name and
 * authoring group. Every label comes from Res.get, keyed by this class's CLSID plus a per-string
 * index. Each nested descriptor class is built against the class returned by getBeanClass, which
 * ties it to the tactic property whose name it passes to its superclass.
 */
package com.ixtatia.tactic;

import com.gt.atom.ReadFWInfo;
import com.teradyne.ds.Res;
import com.teradyne.ds.gradex.beans.EnumPropertyDescriptor;
import com.teradyne.ds.gradex.beans.ObjectPropertyDescriptor;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupportBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

import org.apache.log4j.Logger;

public class ExecuteFRNDoRedocBeanInfo extends ContainerTacticSupportBeanInfo {

    /**
     * Resource key shared by every Res.get call in this class; the second argument picks the
     * string, and indexes 1 to 16 are looked up under it.
     */
    private static final int CLSID = 15006;

    private final Logger logger = Logger.getLogger(getClass());

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each descriptor constructor declares throws Exception. A failure in any of them is
            // logged, and the method then falls through to return null instead of a partial array.
            return addPropertyDescriptors(
                    super.getPropertyDescriptors(),
                    new PropertyDescriptor[]{
                            new UseCasePropertyDescriptor(getBeanClass()),
                            new EcuIdInfoPropertyDescriptor(getBeanClass()),
                            new PartnumberSWPropertyDescriptor(getBeanClass()),
                            new PartnumberDSPropertyDescriptor(getBeanClass()),
                            new PartnumberBootPropertyDescriptor(getBeanClass()),
                            new CurrentVINPropertyDescriptor(getBeanClass())
                    }
            );
        } catch (Exception e) {
            logger.error("Error adding property descriptors", e);
        }
        return null;
    }

    /**
     * The return type is a wildcard, so each descriptor constructor passes it on to its superclass
     * as a raw Class.
     */
    protected Class<?> getBeanClass() {
        return ExecuteFRNDoRedoc.class;
    }

    public BeanDescriptor getBeanDescriptor() {
        // Index 1 under CLSID names the bean, and the BeanGroup1 value places it in the authoring
        // group.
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
            // xmlTags and tags are paired by position: "exchange" shows as string 4, "flash" as 5
            // and "para" as 8. Both arrays must therefore keep the same order and length.
            String[] xmlTags = new String[]{"exchange", "flash", "para"};
            String[] tags = new String[]{
                    Res.get(CLSID, 4),
                    Res.get(CLSID, 5),
                    Res.get(CLSID, 8)
            };
            setTags(tags);
            setXmlTags(xmlTags);
        }
    }

    private static class EcuIdInfoPropertyDescriptor extends ObjectPropertyDescriptor {
        EcuIdInfoPropertyDescriptor(Class<?> beanClass) throws Exception {
            super("ecuIdInfo", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 6));
            setShortDescription(Res.get(CLSID, 7));
            setPreferred(true);
            setMandatory(1);
            // Limits ecuIdInfo to ReadFWInfo references; the part-number and VIN descriptors set
            // no reference class.
            setReferenceClass(ReadFWInfo.class);
        }
    }
    
    private static class PartnumberSWPropertyDescriptor extends ObjectPropertyDescriptor {
        PartnumberSWPropertyDescriptor(Class<?> beanClass) throws Exception {
            super("PartnumberSW", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 10));
            setShortDescription(Res.get(CLSID, 9));
            setPreferred(true);
            setMandatory(1);
        }
    }
    
    private static class PartnumberDSPropertyDescriptor extends ObjectPropertyDescriptor {
        PartnumberDSPropertyDescriptor(Class<?> beanClass) throws Exception {
            super("PartnumberDS", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 12));
            setShortDescription(Res.get(CLSID, 11));
            setPreferred(true);
            // PartnumberDS and PartnumberBoot pass 2 to setMandatory, while the other four
            // properties pass 1.
            setMandatory(2);
        }
    }
    
    private static class PartnumberBootPropertyDescriptor extends ObjectPropertyDescriptor {
        PartnumberBootPropertyDescriptor(Class<?> beanClass) throws Exception {
            super("PartnumberBoot", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 14));
            setShortDescription(Res.get(CLSID, 13));
            setPreferred(true);
            setMandatory(2);
        }
    }
    
    private static class CurrentVINPropertyDescriptor extends ObjectPropertyDescriptor {
        CurrentVINPropertyDescriptor(Class<?> beanClass) throws Exception {
            super("currentVIN", (Class) beanClass);
            setDisplayName(Res.get(CLSID, 16));
            setShortDescription(Res.get(CLSID, 15));
            setPreferred(true);
            setMandatory(1);
        }
    }        
}
