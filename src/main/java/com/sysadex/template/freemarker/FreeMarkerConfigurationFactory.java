package com.sysadex.template.freemarker;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;

import org.springframework.ui.freemarker.FreeMarkerConfigurationFactoryBean;

/**
 * Custom factory that makes it easy to switch template base paths: the
 * template base path is given in the constructor and the FreeMarker
 * configuration is built right away.
 */
public class FreeMarkerConfigurationFactory extends
		FreeMarkerConfigurationFactoryBean {

	/**
	 * 
	 * @param templateLocation
	 *            FreeMarker template base path. For instance
	 *            "config/template/freemarker"
	 */
	public FreeMarkerConfigurationFactory(String templateLocation) {
		try {
			// The loader resolves the path against this class's package unless it starts with "/",
			// so "config/template/freemarker" is looked up under com/sysadex/template/freemarker/
			// on the classpath.
			TemplateLoader templateLoader = new ClassTemplateLoader(this.getClass(), templateLocation);
			this.setPreTemplateLoaders(new TemplateLoader[]{templateLoader});
			// Runs the Spring initialisation eagerly, so getConfiguration() returns a built
			// Configuration right after construction.
			this.afterPropertiesSet();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot instantiate " + this.getClass().getName() 
				+ " by using [" + templateLocation + "] template location", e);
		}
	}

	public Configuration getConfiguration() {
		return getObject();
	}
}
