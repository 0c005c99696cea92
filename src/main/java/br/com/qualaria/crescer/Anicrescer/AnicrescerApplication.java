/*
 * Starts the Spring Boot application, whose component scanning from this package picks up the
 * controllers and services beneath it.
 */
package br.com.qualaria.crescer.Anicrescer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AnicrescerApplication {

	public static void main(String[] args) {
		SpringApplication.run(AnicrescerApplication.class, args);
	}
}
