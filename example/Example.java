import com.sysadex.template.freemarker.FreeMarkerConfigurationFactory;
import com.sysadex.template.freemarker.FreeMarkerTemplateUtils;

import freemarker.template.Template;

import java.util.Map;

/**
 * Renders example/hello.ftl with the name given as first argument, prints it and
 * writes it into the file given as second argument.
 */
public class Example {

	/**
	 * Expects two arguments, a name and an output path; with fewer, reading args[0] or args[1]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		// "/" is the classpath root, where the example/ folder is put.
		FreeMarkerConfigurationFactory factory = new FreeMarkerConfigurationFactory("/");
		Template template = FreeMarkerTemplateUtils.getTemplate(factory, "hello.ftl");
		Map<String, Object> model = Map.of("name", args[0]);
		// print rather than println, so the console shows the rendered text exactly.
		System.out.print(FreeMarkerTemplateUtils.processTemplateIntoString(template, model));
		FreeMarkerTemplateUtils.processTemplate(template, args[1], model);
	}
}
