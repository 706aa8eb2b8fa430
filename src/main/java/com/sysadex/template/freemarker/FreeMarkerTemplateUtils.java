package com.sysadex.template.freemarker;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.FileWriter;

/**
 * Convenient when you have to create multiple results from one template.
 */
public class FreeMarkerTemplateUtils {

	/**
	 * Creates a content based on FreeMarker template. Be aware that this method doesn't
	 * use any object into template. Otherwise you must use
	 * {@link #processTemplate(Template, String, Object)}
	 * @see #processTemplate(Template, String, Object)
	 */
	public static void processTemplate(Template template, String resultPath) {
		processTemplate(template, resultPath, null);		
	}
	
	/**
	 * Persist a processed template into a file.
	 * @param template {@link Template}
	 * @param resultPath The path of the file.
	 * @param rootMap The object/hash to be used for the template.
	 */
	public static void processTemplate(Template template, String resultPath, Object rootMap) {
		try {
			FileWriter fw = null;
			BufferedWriter bw = null;
			try {
				// FileWriter truncates an existing file at resultPath and uses the platform
				// default charset.
				fw = new FileWriter(resultPath);
				bw = new BufferedWriter(fw);
				// A null model is passed through to FreeMarker as is; templates that reference
				// variables will then fail and end up in the IllegalStateException below.
				template.process(rootMap, bw);
			} finally {
				// Closing the BufferedWriter flushes the buffered output and also closes the
				// FileWriter it wraps; the second close then acts on an already closed stream.
				if (bw != null) {
					bw.close();
				}
				if (fw != null) {
					fw.close();
				}
			}			
		} catch (Exception e) {
			throw new IllegalStateException("Cannot process template [" 
					+ template.getName() + "] into " + resultPath, e);
		}
	}

	/**
	 * Retrieves a {@link freemarker.template.Template} template
	 * @param freeMarkerConfigurationFactory {@link FreeMarkerConfigurationFactory}
	 * @param templateFileName The name of the template file.
	 */
	public static Template getTemplate(FreeMarkerConfigurationFactory freeMarkerConfigurationFactory, 
			String templateFileName) {
		try {			
			return freeMarkerConfigurationFactory.getConfiguration().getTemplate(templateFileName);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create Template object by using FreeMarker template [" 
					+ templateFileName + "]", e);
		}	
	}
	
	/**
	 * Process a template into a {@link String} 
	 * @param template {@link Template}
	 * @param model The object/hash to be used for the template.
	 * @return The processed {@link Template} template in {@link String} format.
	 */
	public static String processTemplateIntoString(Template template, Object model) {
		try {
			// The fully qualified name is needed because this class has the same simple name as
			// Spring's.
			return org.springframework.ui.freemarker.FreeMarkerTemplateUtils.processTemplateIntoString(template, model);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot process template [" 
					+ template.getName() + "] into String", e);
		}
	}
}
