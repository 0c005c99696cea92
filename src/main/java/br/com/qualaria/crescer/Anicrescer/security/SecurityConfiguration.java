/*
 * Spring Security setup. One filter chain lets anyone POST to /usuarios and requires HTTP Basic
 * credentials on every other request. A UserDetailsService looks users up by e-mail. The BCrypt
 * encoder both checks login passwords and encodes new ones in IncluirUsuarioService.
 */
package br.com.qualaria.crescer.Anicrescer.security;

import br.com.qualaria.crescer.Anicrescer.repository.UsuarioRepository;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * HTTP Basic with e-mail and senha: only registering is open; POST /login is LoginController, so no
 * form login takes that route.
 */
@Configuration
public class SecurityConfiguration {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // Matchers are tried in order, so the open registration rule has to come before anyRequest
        // or it would never match. With CSRF off, Basic clients can POST without a token.
        return http.csrf().disable()
                .authorizeRequests()
                .antMatchers(HttpMethod.POST, "/usuarios").permitAll()
                .anyRequest().authenticated()
                .and().httpBasic()
                .and().build();
    }

    @Bean
    public UserDetailsService userDetailsService(UsuarioRepository usuarioRepository) {
        // The e-mail is the username, and the stored senha is already a BCrypt hash for the
        // encoder below to check. No authorities are granted, so requests are only authenticated
        // or not. An unknown e-mail throws UsernameNotFoundException, which ends in a 401.
        return email -> usuarioRepository.findByEmail(email)
                .map(usuario -> User.withUsername(usuario.getEmail()).password(usuario.getSenha()).authorities(List.of()).build())
                .orElseThrow(() -> new UsernameNotFoundException("Usuário não encontrado."));
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }
}
